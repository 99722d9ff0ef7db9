/*
 * Finds group members of a bidding by member id or by email, or the first live row for a member
 * id.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBiddingGroupMember;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingGroupMemberRepo extends JpaRepository<JcbdBiddingGroupMember, String>, JpaSpecificationExecutor<JcbdBiddingGroupMember> {

    /**
     * Single result per member, bidding and flag; null when the member is not in that bidding.
     */
    JcbdBiddingGroupMember findByGroupMemberIdAndJcbdBiddingIdAndIsDelete(String groupMemberId, String biddingId, boolean isDelete);

    JcbdBiddingGroupMember findByEmailAndJcbdBiddingIdAndIsDelete(String email, String biddingId, boolean isDelete);

    /**
     * findFirst with no ordering returns any one of the member's rows across biddings.
     */
    JcbdBiddingGroupMember findFirstByGroupMemberIdAndIsDelete(String groupMemberId, Boolean isDelete);

}
