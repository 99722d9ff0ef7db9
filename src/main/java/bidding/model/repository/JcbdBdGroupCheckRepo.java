/*
 * Looks up group check records through the code of their linked bidding.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBdGroupCheck;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface JcbdBdGroupCheckRepo extends JpaRepository<JcbdBdGroupCheck, String> {

    /**
     * Single result: null when absent, and an exception when one member has several checks on the
     * same bidding.
     */
    JcbdBdGroupCheck findByGroupMemberIdAndJcbdBiddingBiddingCode(String groupMemberId, String biddingCode);

    List<JcbdBdGroupCheck> findByJcbdBiddingBiddingCodeAndGroupCheckNo(String biddingCode, String groupCheckNo);

}
