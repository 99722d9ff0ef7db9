package bidding.model.po.base;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.CreationTimestamp;

/**
 * Columns shared by every entity: the soft-delete flag and the creation date.
 */
@MappedSuperclass
@Getter
@Setter
public abstract class BaseDomain implements Serializable{

	private Boolean isDelete = false;//是否删除，新记录为false

	@CreationTimestamp
	private Date dateCreated;//创建时间，插入时填写

}
