/*
 * Inherited CRUD and Specification queries for address responses, which are also saved and removed
 * by cascade from JcbdBiddingDemandResponse.
 */
package bidding.model.repository;

import bidding.model.po.JcbdProviderAddressResponse;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdProviderAddressRespRepo extends JpaRepository<JcbdProviderAddressResponse, String>, JpaSpecificationExecutor<JcbdProviderAddressResponse> {
}
