/*
 * Persistent log line of one operation on a bidding, stamped with a time and an operator name.
 */
package bidding.model.po;

import bidding.model.po.base.BaseDomain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Getter
@Setter
public class JcbdBiddingOperationLog extends BaseDomain implements Serializable{

	@Id
	@GenericGenerator(name = "PKUUID", strategy = "uuid2")
	@GeneratedValue(generator = "PKUUID")
	private String id;

	/**
	 * Held as a plain string, not a relation, so no foreign key ties the log to the bidding row.
	 */
	private String biddingId;//招标id

	private String operationContent;//操作内容

	private Date operationTime;//操作时间

	private String operatorName;//操作人
}
