/*
 * Persistent voting member of one bidding; searches find a member by member id or email within a
 * given bidding id.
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
public class JcbdBiddingGroupMember extends BaseDomain implements Serializable{

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	private String groupMemberId;//投票成员id

	private String email;//邮箱

	/**
	 * Owns the foreign key; the per-bidding lookups and the member specification reach the bidding
	 * through this field.
	 */
	@ManyToOne
	@JoinColumn(name = "JCBD_BIDDING_ID", foreignKey = @ForeignKey(name = "FK_BIDDING_GROUP_MEMBER"))
	private JcbdBidding jcbdBidding;//关联企业招标主表
}
