/*
 * Inherited CRUD only for bidding order items, which are also cascaded from JcbdMallOrder.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBiddingOrderItem;

import org.springframework.data.jpa.repository.JpaRepository;

public interface JcbdBiddingOrderItemRepo extends JpaRepository<JcbdBiddingOrderItem, String> {
}
