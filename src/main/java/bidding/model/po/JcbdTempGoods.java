/*
 * Persistent temporary goods row holding one sku plus the inherited delete flag and creation date.
 */
package bidding.model.po;

import bidding.model.po.base.BaseDomain;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Getter
@Setter
public class JcbdTempGoods extends BaseDomain implements Serializable{

	/**
	 * Generated as a uuid2 string at save.
	 */
	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	private String sku;//商品sku
}
