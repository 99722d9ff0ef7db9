/*
 * Derived queries for bidding providers; each one filters on the soft-delete flag and reaches the
 * bidding through its code or its id.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBdProvider;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdBdProviderRepo extends JpaRepository<JcbdBdProvider, String>, JpaSpecificationExecutor<JcbdBdProvider> {

    List<JcbdBdProvider> findByJcbdBiddingBiddingCodeAndIsDelete(String code, boolean isDelete);

    /**
     * Single result per bidding code and provider, so duplicate live rows make Spring Data throw.
     */
    JcbdBdProvider findByJcbdBiddingBiddingCodeAndProviderIdAndIsDelete(String code, String providerId, boolean isDelete);

    /**
     * findFirst with no sort returns any one of the provider's matching rows, drawn from all
     * biddings.
     */
    JcbdBdProvider findFirstByProviderIdAndIsDelete(String providerId, boolean isDelete);

    JcbdBdProvider findByJcbdBiddingIdAndProviderIdAndIsDelete(String biddingId, String providerId, Boolean isDelete);

    /**
     * Narrows the provider list of one bidding to a single status value, compared as an exact
     * string.
     */
    List<JcbdBdProvider> findByJcbdBiddingBiddingCodeAndStatusAndIsDelete(String code, String status, boolean isDelete);

    JcbdBdProvider findByIdAndIsDelete(String id, boolean isDelete);

}
