/*
 * Reads provider responses to a demand, singly or as a list, or by provider and SKU.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBiddingDemandResponse;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBiddingDemandRespRepo extends JpaRepository<JcbdBiddingDemandResponse, String>, JpaSpecificationExecutor<JcbdBiddingDemandResponse> {

    /**
     * One response per demand, provider and delete flag; duplicates throw.
     */
    JcbdBiddingDemandResponse findByJcbdBiddingDemandIdAndResponseProviderIdAndIsDelete(String demandId, String providerId, Boolean isDelete);

    List<JcbdBiddingDemandResponse> findByJcbdBiddingDemandIdAndIsDelete(String demandId, boolean isDelete);

    /**
     * Has no delete-flag filter, so soft-deleted responses are found too, and two rows with the
     * same provider and SKU throw.
     */
    JcbdBiddingDemandResponse findByResponseProviderIdAndSku(String providerId, String sku);

}
