/*
 * Finds mall orders by parent order or by order number, and changes their status columns with bulk
 * JPQL updates.
 */
package bidding.model.repository;

import bidding.model.po.JcbdMallOrder;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

public interface JcbdMallOrderRepo extends JpaRepository<JcbdMallOrder, String>, JpaSpecificationExecutor<JcbdMallOrder> {

    List<JcbdMallOrder> findByJcbdOrderIdAndIsDelete(String orderId, Boolean isDelete);

    JcbdMallOrder findByOrderNoAndIsDelete(String orderNo, boolean isDelete);

    List<JcbdMallOrder> findByOrderNoInAndIsDelete(List<String> orderNoList, boolean isDelete);

    /**
     * Unlike findByOrderNoAndIsDelete, this ignores the delete flag and throws if two rows share
     * the number.
     */
    JcbdMallOrder findByOrderNo(String mallOrderCode);

    /**
     * 通过ID修改操作状态和供应商订单状态
     * @param id 订单ID
     * @param status 操作状态
     * @param supplierOrderStatus 供应商方订单状态
     */
    @Modifying
    @Transactional
    @Query("UPDATE JcbdMallOrder mo SET mo.status = :status, mo.supplierOrderStatus = :supplierOrderStatus WHERE mo.id = :id")
    void updateStatusAndSupplierStatus(@Param("id") String id, @Param("status") String status, @Param("supplierOrderStatus") String supplierOrderStatus);

    /**
     * Bulk update by order number that bypasses loaded entities, so managed JcbdMallOrder
     * instances keep their stale status. It joins a caller's transaction when one is active and
     * otherwise opens its own.
     */
    @Modifying
    @Transactional
    @Query("UPDATE JcbdMallOrder mo SET mo.status = :status where mo.orderNo = :orderNo")
    void updateOrderStatus(@Param("orderNo") String orderNo, @Param("status") String status);
}
