/*
 * Reads operation log entries for one bidding.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBiddingOperationLog;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingOperationLogRepo extends JpaRepository<JcbdBiddingOperationLog, String>, JpaSpecificationExecutor<JcbdBiddingOperationLog> {

    /**
     * Returns every row for the bidding, with no delete-flag filter and no defined order.
     */
    List<JcbdBiddingOperationLog> findByBiddingId(String biddingId);

}
