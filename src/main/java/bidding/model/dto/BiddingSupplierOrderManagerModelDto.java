package bidding.model.dto;

import java.util.Date;

import lombok.Data;

/**
 * Search form of the supplier's order management list.
 */
@Data
public class BiddingSupplierOrderManagerModelDto {

	private String providerId;//供应商id

	private String biddingCode;//招标编号

	private String goodsCode;//商品编码（sku）

	private String status;//供应商订单状态

	private Date orderStartTime;//下单开始时间

	private Date orderEndTime;//下单结束时间

}
