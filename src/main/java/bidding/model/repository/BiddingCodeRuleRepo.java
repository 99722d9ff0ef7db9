/*
 * Reads the largest bidding code across all JcbdBidding rows, compared as text.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBidding;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface BiddingCodeRuleRepo extends JpaRepository<JcbdBidding, String>, JpaSpecificationExecutor<JcbdBidding> {

    /**
     * Returns null when no bidding exists, so callers must handle a null result.
     */
    @Query("select max(jb.biddingCode) from JcbdBidding jb")
    public String findMaxBiddingCode();

}
