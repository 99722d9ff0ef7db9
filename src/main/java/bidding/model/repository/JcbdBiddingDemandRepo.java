/*
 * Derived lookups for demands, either by code or id, or by their parent bidding's id, always
 * filtered on the soft-delete flag.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBiddingDemand;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingDemandRepo extends JpaRepository<JcbdBiddingDemand, String>, JpaSpecificationExecutor<JcbdBiddingDemand> {

    /**
     * Single result: a demand code shared by two live rows throws instead of picking one.
     */
    JcbdBiddingDemand findByDemandCodeAndIsDelete(String demandCode, boolean isDelete);

    JcbdBiddingDemand findByIdAndIsDelete(String id, boolean isDelete);

    List<JcbdBiddingDemand> findByJcbdBiddingIdAndIsDelete(String biddingId, boolean isDelete);

    /**
     * Scopes the code lookup to one bidding, so the same code under another bidding is not
     * returned.
     */
    JcbdBiddingDemand findByDemandCodeAndJcbdBiddingIdAndIsDelete(String demandCode, String biddingId, boolean isDelete);

    /**
     * Paged overload of the list query: the Pageable sets page, size and sort, and the returned
     * Page also carries the total count from an extra count query.
     */
    Page<JcbdBiddingDemand> findByJcbdBiddingIdAndIsDelete(String biddingId, Boolean isDelete, Pageable pageable);

}
