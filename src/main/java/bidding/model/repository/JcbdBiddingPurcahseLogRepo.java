/*
 * Lists the purchase log entries of one demand that match the given delete flag.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBiddingPurchaseLog;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingPurcahseLogRepo extends JpaRepository<JcbdBiddingPurchaseLog, String>, JpaSpecificationExecutor<JcbdBiddingPurchaseLog> {

    /**
     * Returns an empty list, not null, when nothing matches.
     */
    List<JcbdBiddingPurchaseLog> findByJcbdBiddingDemandIdAndIsDelete(String demandId, boolean isDelete);

}
