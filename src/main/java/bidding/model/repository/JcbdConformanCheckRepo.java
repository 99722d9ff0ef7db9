/*
 * Lists conformance checks by provider, by conformance item, or by both, with no delete-flag
 * filter.
 */
package bidding.model.repository;

import bidding.model.po.JcbdConformanceCheck;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdConformanCheckRepo extends JpaRepository<JcbdConformanceCheck, String>, JpaSpecificationExecutor<JcbdConformanceCheck> {

    List<JcbdConformanceCheck> findByProviderId(String providerId);

    List<JcbdConformanceCheck> findByBiddingConformanceId(String biddingConformanceId);

    /**
     * Combines both keys, and because several rows may match, the result is a list.
     */
    List<JcbdConformanceCheck> findByProviderIdAndBiddingConformanceId(String providerId, String biddingConformanceId);

}
