/*
 * Persistent address answer attached to one provider's response to a demand.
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
public class JcbdProviderAddressResponse extends BaseDomain implements Serializable{

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	/**
	 * Owns the foreign key to the response; the tests find a response's answers again by setting
	 * that response on a probe here.
	 */
	@ManyToOne
	@JoinColumn(name = "BIDDING_DEMAND_RESPONSE_ID", foreignKey = @ForeignKey(name = "FK_DEMAND_RESPONSE_ADDRESS"))
	private JcbdBiddingDemandResponse jcbdBiddingDemandResponse;//关联响应表
}
