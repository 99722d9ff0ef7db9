/*
 * Finds orders by their bidding order number or by their bidding's id.
 */
package bidding.model.repository;

import bidding.model.po.JcbdOrder;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdOrderRepo extends JpaRepository<JcbdOrder, String>, JpaSpecificationExecutor<JcbdOrder> {
    /**
     * Single result by bidding order number; null when absent.
     */
    JcbdOrder findByBdOrderNo(String bdOrderNo);

    List<JcbdOrder> findByJcbdBiddingId(String biddingId);
}
