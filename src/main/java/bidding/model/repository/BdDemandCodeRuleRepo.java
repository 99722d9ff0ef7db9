/*
 * Runs aggregate JPQL queries over JcbdBiddingDemand codes, although the repository itself is
 * declared for JcbdBidding.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBidding;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface BdDemandCodeRuleRepo extends JpaRepository<JcbdBidding, String>, JpaSpecificationExecutor<JcbdBidding> {

    /**
     * max compares codes as strings, so ordering is lexicographic, and the result is null when no
     * demand exists.
     */
    @Query("select max(jb.demandCode) from JcbdBiddingDemand jb")
    public String findMaxDemandCode();

    @Query("select count(jb.demandCode) from JcbdBiddingDemand jb")
    public Long findDemandCount();

    /**
     * Counts only rows whose demandCode is not null under the given bidding id.
     */
    @Query("select count(jb.demandCode) from JcbdBiddingDemand jb where jb.jcbdBidding.id = ?1")
    public Integer findDemandCountByBid(String biddingId);

}
