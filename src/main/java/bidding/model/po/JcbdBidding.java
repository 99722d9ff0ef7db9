/*
 * JPA entity at the root of a bidding, holding the response window, supplier counts, status and
 * initiator details, and owning six child collections that point back through their jcbdBidding
 * field. Cascade ALL carries persist, merge and remove from a bidding to its loaded children. LAZY
 * fetching defers each list until it is first read inside an open session.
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
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Getter
@Setter
public class JcbdBidding extends BaseDomain implements Serializable{

	/**
	 * Hibernate generates this as a uuid2 string on insert; equality stays object identity because
	 * only getters and setters are generated.
	 */
	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;
	
	private String biddingCode;//招标编号

	private String biddingDescription;//招标说明

	/**
	 * fastjson reads and writes these dates in this pattern; the database mapping is unaffected.
	 */
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date timeStartResponse;//响应开始时间

	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date timeEndResponse;//响应结束时间

	private Integer biddingPeriod;//招标周期

	private Integer providerInviteNum;//邀标供应商数量

	private Integer providerResponseNum;//响应供应商数量

	private String status;//招标状态

	private String wayForConfirmBiddingResult;//确认中标方式

	private String operatorId;//发起招标人id

	private String operatorName;//发起招标人

	private String operatorPhone;//发起招标人联系方式

	private String remark;//备注

	private String bdCommitContent;//采购方汇总通知内容

	private String groupCheckNo;//抽选的业务小组成员（组内选取监督员）手机号的集合

	private String conformanceNo;//抽选的商务专家手机号的集合

	private String voteNo;//抽选的投票人手机号的集合

	/**
	 * mappedBy makes the child's jcbdBidding field the owner of the link, so adding an entry here
	 * without setting that field on the child leaves its foreign key unset.
	 */
	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "jcbdBidding")
	private List<JcbdBdGroupCheck> jcbdBdGroupChecks;//关联企业业务小组成员表

	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "jcbdBidding")
	private List<JcbdBdProvider> jcbdBdProviders;//关联企业邀标供应商表

	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "jcbdBidding")
	private List<JcbdBiddingDemand> jcbdBiddingDemands;//关联企业招标明细表

	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "jcbdBidding")
	private List<JcbdBiddingGroupMember> jcbdBiddingGroupMembers;//关联企业投票成员表

	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "jcbdBidding")
	private List<JcbdOrder> jcbdOrders;//关联订单表

	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "jcbdBidding")
	private List<JcbdTempOrder> jcbdTempOrders;//关联临时订单表

}
