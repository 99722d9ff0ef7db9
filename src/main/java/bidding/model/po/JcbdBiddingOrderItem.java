/*
 * Persistent line of a mall order, naming one sku.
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
public class JcbdBiddingOrderItem extends BaseDomain implements Serializable{

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	private String sku;//商品sku

	/**
	 * Owns the foreign key to the mall order row; the order must be set here, or the saved item
	 * has no link to it.
	 */
	@ManyToOne
	@JoinColumn(name = "JCBD_MALL_ORDER_ID", foreignKey = @ForeignKey(name = "FK_MALL_ORDER_ITEM"))
	private JcbdMallOrder jcbdMallOrder;//关联商城订单表
}
