/*
 * JPA entity for one demand line of a bidding, holding goods details, a delivery date and purchase
 * quantity bounds. It links upward to JcbdBidding and owns four child collections: conformance
 * elements, responses, purchase quantity logs and address quantities. Each child list is mapped by
 * the child's jcbdBiddingDemand field and cascades every operation from this demand.
 */
package bidding.model.po;

import bidding.model.po.base.BaseDomain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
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

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Getter
@Setter
public class JcbdBiddingDemand extends BaseDomain implements Serializable{

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	private String demandCode;//需求编号
	
	private String goodsDesription;//货物描述
	
	private String goodsBrand;//品牌
	
	private String goodsModel;//型号
	
	private String specification;//规格

	private String serviceRequirement;//服务要求
	
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date dateRequiredDelivery;//要求交货日期

	/**
	 * The bounds are Long while the final purchaseNum is Integer, so copying a bound into
	 * purchaseNum needs a narrowing conversion.
	 */
	private Long minPurchaseAmount;//最小采购数量

	private Long maxPurchaseAmount;//最大采购数量

	private Integer purchaseNum;//采购数量（最终确定）

	/**
	 * Writes the JCBD_BIDDING_ID foreign key, and this is the field that JcbdBidding's
	 * jcbdBiddingDemands collection is mapped by.
	 */
	@ManyToOne
	@JoinColumn(name = "JCBD_BIDDING_ID", foreignKey = @ForeignKey(name = "FK_BIDDING_BD_DEMAND"))
	private JcbdBidding jcbdBidding;//关联企业招标主表

	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "jcbdBiddingDemand")
	private List<JcbdBiddingConformance> jcbdBiddingConformances;//关联符合性检查表

	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "jcbdBiddingDemand")
	private List<JcbdBiddingDemandResponse> jcbdBiddingDemandResponses;//关联响应表

	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "jcbdBiddingDemand")
	private List<JcbdBiddingPurchaseLog> jcbdBiddingPurchaseLogs;//关联采购数量变化表

	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "jcbdBiddingDemand")
	private List<JcbdDemandAddressNum> jcbdDemandAddressNums;//关联地址数量表

	// Alternate-spelling accessors for jcbdBiddingPurchaseLogs
	public List<JcbdBiddingPurchaseLog> getJcbdBiddingPurcahseLogs() {
		// Returns the same list as the generated getJcbdBiddingPurchaseLogs, so both names reach
		// one collection.
		return jcbdBiddingPurchaseLogs;
	}

	public void setJcbdBiddingPurcahseLogs(List<JcbdBiddingPurchaseLog> jcbdBiddingPurcahseLogs) {
		// Replaces the list reference itself, and each log's jcbdBiddingDemand must still point
		// here for its foreign key to be stored.
		this.jcbdBiddingPurchaseLogs = jcbdBiddingPurcahseLogs;
	}

}
