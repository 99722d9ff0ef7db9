/*
 * JPA entity for one status transition row, in which a current status code plus an operation code
 * leads to a next status code under a category id.
 */
package bidding.model.po;

import bidding.model.po.base.BaseDomain;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class BiddingStatusTransform extends BaseDomain implements Serializable{
  @Id
  @GenericGenerator(name = "PKUUID", strategy = "uuid2")
  @GeneratedValue(generator = "PKUUID")
  private String id;

  private String biddingStatusCategoryId;//订单大状态枚举

  private String currentStatus;//当前状态编码

  private String currentStatusDescription;//当前状态描述

  private String nextStatus;//下一状态编码

  private String nextStatusDescription;//下一状态状态对应描述

  private String operationCode;// 操作码

  private String remark;//备注
}
