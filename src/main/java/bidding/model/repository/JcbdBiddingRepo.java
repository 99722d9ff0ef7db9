/*
 * Lookups for biddings by code, by id or by a list of codes, each filtered on the soft-delete
 * flag.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBidding;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingRepo extends JpaRepository<JcbdBidding, String>, JpaSpecificationExecutor<JcbdBidding> {

    JcbdBidding findByBiddingCodeAndIsDelete(String biddingCode, boolean isDelete);

    JcbdBidding findByIdAndIsDelete(String id, boolean isDelete);

    /**
     * Loads every bidding with the given flag in one unpaged list.
     */
    List<JcbdBidding> findAllByIsDelete(boolean isDelete);

    /**
     * Runs an IN query over the code list; the results come back in no guaranteed order and do not
     * line up with the input list.
     */
    List<JcbdBidding> findByBiddingCodeInAndIsDelete(List<String> biddingCodeList, boolean isDelete);

}
