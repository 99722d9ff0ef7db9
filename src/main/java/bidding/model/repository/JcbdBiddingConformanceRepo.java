/*
 * Finds conformance items by the code of their demand, filtered on the delete flag.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBiddingConformance;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingConformanceRepo extends JpaRepository<JcbdBiddingConformance, String>, JpaSpecificationExecutor<JcbdBiddingConformance> {

    /**
     * Joins through jcbdBiddingDemand to its demandCode and returns an empty list when nothing
     * matches.
     */
    List<JcbdBiddingConformance> findByJcbdBiddingDemandDemandCodeAndIsDelete(String demandCode, boolean isDelete);

}
