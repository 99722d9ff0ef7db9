/*
 * Persists one provider's response to a bidding demand: the offered goods, price, quote validity
 * date, supply period and remark, plus two flags for whether its SKU needs a change and whether
 * the change has been made. Each row points to its JcbdBiddingDemand through the BIDDING_DEMAND_ID
 * foreign key. It also owns two lazily loaded child lists, address responses and conformance
 * responses, which map back to it and are cascaded with every entity operation on it.
 */
package bidding.model.po;

import bidding.model.po.base.BaseDomain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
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
public class JcbdBiddingDemandResponse extends BaseDomain implements Serializable {

    /**
     * The key is a UUID string that Hibernate's uuid2 generator assigns when the row is first
     * persisted, so a new instance needs no id of its own.
     */
    @Id
    @GenericGenerator(name = "PKUUID", strategy = "uuid2")
    @GeneratedValue(generator = "PKUUID")
    private String id;

    /**
     * Owning side of the demand link: the BIDDING_DEMAND_ID column is written from this field, so
     * if it is not set before saving, the column stays null.
     */
    @ManyToOne
    @JoinColumn(name = "BIDDING_DEMAND_ID", foreignKey = @ForeignKey(name = "FK_BD_DEMAND_RESPONSE"))
    private JcbdBiddingDemand jcbdBiddingDemand;

    // 响应供应商
    private String responseProviderId;

    // 标题
    private String goodsTitle;

    // 商品品牌
    private String goodsBrand;

    // 规格型号
    private String goodsModel;

    // 商品参数
    private String goodsParams;

    // 服务承诺
    private String servicePromise;

    // 随机加
    private String sku;

    // 商品链接
    private String goodsLink;

    // 价格
    private BigDecimal price;

    // 报价有效期
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date qouteIndate;

    // 供货期
    private BigDecimal supplyPeriod;

    // 说明
    private String remark;

    // 是否全部满足
    private String isAllAccord;

    // SKU是否需要修改
    private Boolean skuModify = false;

    // SKU是否修改了
    private Boolean skuIsModify = false;

    /**
     * Inverse side, mapped by the child's jcbdBiddingDemandResponse field, and that child field
     * decides the stored link. Each added JcbdProviderAddressResponse must therefore also point
     * back here. CascadeType.ALL persists, merges and removes the children together with this
     * response.
     */
    @OneToMany(fetch = FetchType.LAZY, cascade = {CascadeType.ALL}, mappedBy = "jcbdBiddingDemandResponse")
    private List<JcbdProviderAddressResponse> jcbdProviderAddressResponses;

    /**
     * Same arrangement as the address list: each JcbdProviderConformanceResp must reference this
     * response itself, and it is saved and deleted along with it.
     */
    @OneToMany(fetch = FetchType.LAZY, cascade = {CascadeType.ALL}, mappedBy = "jcbdBiddingDemandResponse")
    private List<JcbdProviderConformanceResp> jcbdProviderConformanceResps;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JcbdBiddingDemand getJcbdBiddingDemand() {
        return jcbdBiddingDemand;
    }

    public void setJcbdBiddingDemand(JcbdBiddingDemand jcbdBiddingDemand) {
        this.jcbdBiddingDemand = jcbdBiddingDemand;
    }

    /**
     * Boxed Boolean that starts as false, but the setter accepts null, and unboxing a null read
     * throws NullPointerException.
     */
    public Boolean getSkuModify() {
        return skuModify;
    }

    public void setSkuModify(Boolean skuModify) {
        this.skuModify = skuModify;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsParams() {
        return goodsParams;
    }

    public void setGoodsParams(String goodsParams) {
        this.goodsParams = goodsParams;
    }

    public String getServicePromise() {
        return servicePromise;
    }

    public void setServicePromise(String servicePromise) {
        this.servicePromise = servicePromise;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getGoodsLink() {
        return goodsLink;
    }

    public void setGoodsLink(String goodsLink) {
        this.goodsLink = goodsLink;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSupplyPeriod() {
        return supplyPeriod;
    }

    public void setSupplyPeriod(BigDecimal supplyPeriod) {
        this.supplyPeriod = supplyPeriod;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reading this list triggers the lazy load, which needs an open persistence session; outside
     * one, Hibernate throws LazyInitializationException.
     */
    public List<JcbdProviderAddressResponse> getJcbdProviderAddressResponses() {
        return jcbdProviderAddressResponses;
    }

    /**
     * Replaces the collection reference only; the children's back-references are left as they are
     * and must be set separately.
     */
    public void setJcbdProviderAddressResponses(List<JcbdProviderAddressResponse> jcbdProviderAddressResponses) {
        this.jcbdProviderAddressResponses = jcbdProviderAddressResponses;
    }

    public List<JcbdProviderConformanceResp> getJcbdProviderConformanceResps() {
        return jcbdProviderConformanceResps;
    }

    public void setJcbdProviderConformanceResps(List<JcbdProviderConformanceResp> jcbdProviderConformanceResps) {
        this.jcbdProviderConformanceResps = jcbdProviderConformanceResps;
    }

    /**
     * fastjson writes and parses this date with the yyyy-MM-dd HH:mm:ss pattern taken from the
     * field annotation.
     */
    public Date getQouteIndate() {
        return qouteIndate;
    }

    public void setQouteIndate(Date qouteIndate) {
        this.qouteIndate = qouteIndate;
    }

    /**
     * Plain id string, not an association; JcbdBiddingDemandRespRepo finds a single response by
     * demand id, this value and the delete flag, and another lookup pairs it with sku.
     */
    public String getResponseProviderId() {
        return responseProviderId;
    }

    public void setResponseProviderId(String responseProviderId) {
        this.responseProviderId = responseProviderId;
    }

    public String getIsAllAccord() {
        return isAllAccord;
    }

    public void setIsAllAccord(String isAllAccord) {
        this.isAllAccord = isAllAccord;
    }

    /**
     * Kept apart from skuModify so that "change required" and "change made" can be recorded
     * independently; both start as false.
     */
    public Boolean getSkuIsModify() {
        return skuIsModify;
    }

    public void setSkuIsModify(Boolean skuIsModify) {
        this.skuIsModify = skuIsModify;
    }

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public String getGoodsModel() {
        return goodsModel;
    }

    public void setGoodsModel(String goodsModel) {
        this.goodsModel = goodsModel;
    }
}
