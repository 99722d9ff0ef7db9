/*
 * Persistent delivery address of a member, coded from province down to town; it extends the
 * bidding base class, so it also carries the delete flag and creation date.
 */
package member.model.shop;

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
public class MemberAddress extends BaseDomain implements Serializable{

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	private String provinceCode;//省编码

	private String cityCode;//市编码

	private String areaCode;//区编码

	private String townCode;//镇编码

	private String username;//收货人

	private String tel;//联系电话

	private String detailaddress;//详细地址

}
