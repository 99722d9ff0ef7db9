/*
 * Persistent check by one expert of one provider's conformance answer; the expert is named by
 * member id, by email, or both.
 */
package bidding.model.po;

import bidding.model.po.base.BaseDomain;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Getter
@Setter
public class JcbdConformanceCheck extends BaseDomain implements Serializable{

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	private String biddingGroupMemberId;//商务专家id

	private String email;//商务专家邮箱

	private String providerId;//供应商id

	/**
	 * Owns the foreign key to the conformance element; the tests find all checks of an element
	 * through its id here.
	 */
	@ManyToOne
	@JoinColumn(name = "BIDDING_CONFORMANCE_ID", foreignKey = @ForeignKey(name = "FK_CONFORMANCE_CHECK"))
	private JcbdBiddingConformance biddingConformance;//关联符合性检查表

	/**
	 * A second, independent link; the tests save checks with it left null, so the column accepts
	 * rows without an answer.
	 */
	@ManyToOne
	@JoinColumn(name = "PROVIDER_CONFORMANCE_RESP_ID", foreignKey = @ForeignKey(name = "FK_CONFORMANCE_CHECK_RESP"))
	private JcbdProviderConformanceResp jcbdProviderConformanceResp;//关联供应商符合性响应表
}
