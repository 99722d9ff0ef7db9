/*
 * Persistent store contact row of one invited provider.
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
public class JcbdStoreContacts extends BaseDomain implements Serializable{

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	/**
	 * Owns the foreign key to the invitation; the tests save a contact separately and find it by
	 * that invitation's id.
	 */
	@ManyToOne
	@JoinColumn(name = "JCBD_BD_PROVIDER_ID", foreignKey = @ForeignKey(name = "FK_BD_PROVIDER_CONTACTS"))
	private JcbdBdProvider jcbdBdProvider;//关联邀标供应商表
}
