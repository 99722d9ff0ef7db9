package bidding.model.dto;

import java.util.Date;

import lombok.Data;

/**
 * Search form of the buyer's order management list.
 */
@Data
public class BiddingOrderMangerModelDto {

	private String memeberId;//采购方id（招标发起人）

	private String biddingCode;//招标编号

	private String status;//订单状态

	private String orderNo;//订单编号

	private Date orderStartTime;//下单开始时间

	private Date orderEndTime;//下单结束时间

	private Date confStartTime;//确认开始时间

	private Date confEndTime;//确认结束时间

}
