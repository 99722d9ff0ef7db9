package bidding.model.dto;

import lombok.Data;

/**
 * Search form of a bidding's order result list.
 */
@Data
public class BiddingOrderResultModelDto {

	private String biddingCode;//招标编号

}
