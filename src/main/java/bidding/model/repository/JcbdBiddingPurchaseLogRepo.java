/*
 * A further repository over JcbdBiddingPurchaseLog that adds nothing to the inherited CRUD and
 * Specification methods.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBiddingPurchaseLog;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingPurchaseLogRepo extends JpaRepository<JcbdBiddingPurchaseLog, String>, JpaSpecificationExecutor<JcbdBiddingPurchaseLog> {
    }
