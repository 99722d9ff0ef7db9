/*
 * Inherited CRUD and Specification queries for conformance responses, which are also saved and
 * removed by cascade from JcbdBiddingDemandResponse.
 */
package bidding.model.repository;

import bidding.model.po.JcbdProviderConformanceResp;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdProviderConformanceRespRepo extends JpaRepository<JcbdProviderConformanceResp, String>, JpaSpecificationExecutor<JcbdProviderConformanceResp> {
}
