/*
 * Persistent invitation of one provider to a bidding, with an invitation status; store contact
 * rows point back at it.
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
public class JcbdBdProvider extends BaseDomain implements Serializable{

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	private String providerId;//供应商id

	private String status;//邀标状态

	/**
	 * Owns the foreign key; lookups by bidding id or bidding code, with or without status, all
	 * join through this link.
	 */
	@ManyToOne
	@JoinColumn(name = "JCBD_BIDDING_ID", foreignKey = @ForeignKey(name = "FK_BIDDING_BD_PROVIDER"))
	private JcbdBidding jcbdBidding;//关联企业招标主表
}
