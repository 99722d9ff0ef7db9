/*
 * Persists a mall-side order linked to a parent JcbdOrder through the JCBD_ORDER_ID foreign key.
 * It holds its own order number, provider id, address, an operation status, a supplier-side status
 * and a confirmation time. Its bidding order items are a lazily loaded child list, mapped back by
 * their jcbdMallOrder field and cascaded with every operation on this order. JcbdMallOrderRepo
 * changes the two status columns with bulk updates by id or by order number.
 */
package bidding.model.po;

import bidding.model.po.base.BaseDomain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

import org.hibernate.annotations.GenericGenerator;

@Entity
public class JcbdMallOrder extends BaseDomain implements Serializable {

    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    private String id;

    /**
     * Writing this field sets JCBD_ORDER_ID; JcbdMallOrderRepo.findByJcbdOrderIdAndIsDelete lists
     * the mall orders of one parent order through it.
     */
    @ManyToOne
    @JoinColumn(name = "JCBD_ORDER_ID", foreignKey = @ForeignKey(name = "FK_BIDDING_MALL_ORDER"))
    private JcbdOrder jcbdOrder;

    // 状态
    private String status;

    // 供应商订单状态
    private String supplierOrderStatus;

    // 地址
    private String address;

    // 确认日期
    @Column(name = "confirm_order_time")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date confirmOrderTime;

    // 订单编号
    private String orderNo;

    // 供应商ID
    private String providerId;

    /**
     * Each JcbdBiddingOrderItem must set its own jcbdMallOrder for the link to be stored, and
     * CascadeType.ALL removes the items when this order is removed.
     */
    @OneToMany(mappedBy = "jcbdMallOrder", fetch = FetchType.LAZY, cascade = {CascadeType.ALL})
    List<JcbdBiddingOrderItem> jcbdBiddingOrderItems;

    public List<JcbdBiddingOrderItem> getJcbdBiddingOrderItems() {
        return jcbdBiddingOrderItems;
    }

    public void setJcbdBiddingOrderItems(List<JcbdBiddingOrderItem> jcbdBiddingOrderItems) {
        this.jcbdBiddingOrderItems = jcbdBiddingOrderItems;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JcbdOrder getJcbdOrder() {
        return jcbdOrder;
    }

    public void setJcbdOrder(JcbdOrder jcbdOrder) {
        this.jcbdOrder = jcbdOrder;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplierOrderStatus() {
        return supplierOrderStatus;
    }

    public void setSupplierOrderStatus(String supplierOrderStatus) {
        this.supplierOrderStatus = supplierOrderStatus;
    }

    /**
     * The bulk updates in JcbdMallOrderRepo write this column straight to the database, so an
     * instance already loaded in the same persistence context keeps its old value until it is
     * refreshed.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Date getConfirmOrderTime() {
        return confirmOrderTime;
    }

    /**
     * Stored in the confirm_order_time column, and fastjson serialises it as yyyy-MM-dd HH:mm:ss.
     */
    public void setConfirmOrderTime(Date confirmOrderTime) {
        this.confirmOrderTime = confirmOrderTime;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
