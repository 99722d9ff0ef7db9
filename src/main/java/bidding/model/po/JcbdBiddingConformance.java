/*
 * JPA entity for one conformance-check element that belongs to a bidding demand and carries its
 * own list of check records.
 */
package bidding.model.po;

import bidding.model.po.base.BaseDomain;

import java.io.Serializable;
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
public class JcbdBiddingConformance extends BaseDomain implements Serializable{

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	private String conformance;//符合性检查要素

	/**
	 * Owning side of the link: the JCBD_BIDDING_DEMAND_ID column is written from this field, and
	 * as a ManyToOne it loads eagerly by default.
	 */
	@ManyToOne
	@JoinColumn(name = "JCBD_BIDDING_DEMAND_ID", foreignKey = @ForeignKey(name = "FK_BD_CONFORMANCE_DEMAND"))
	private JcbdBiddingDemand jcbdBiddingDemand;//关联招标body表

	/**
	 * Mapped by biddingConformance on each check, and cascaded so check records follow this
	 * element on save and delete.
	 */
	@OneToMany(fetch = FetchType.LAZY, cascade = CascadeType.ALL, mappedBy = "biddingConformance")
	private List<JcbdConformanceCheck> jcbdConformanceCheck;//关联供应商表

}
