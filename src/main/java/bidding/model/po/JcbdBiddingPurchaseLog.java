/*
 * Persistent purchase record of one sku under a bidding demand; each live demand in the tests
 * carries exactly one.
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
public class JcbdBiddingPurchaseLog extends BaseDomain implements Serializable{

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	private String sku;//商品sku

	/**
	 * Owns the foreign key to the demand; searches by demand id and the purchase log specification
	 * follow this link.
	 */
	@ManyToOne
	@JoinColumn(name = "JCBD_BIDDING_DEMAND_ID", foreignKey = @ForeignKey(name = "FK_BD_DEMAND_PURCHASE_LOG"))
	private JcbdBiddingDemand jcbdBiddingDemand;//关联招标明细表
}
