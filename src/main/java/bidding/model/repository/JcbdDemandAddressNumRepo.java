/*
 * Inherited CRUD, paging and Specification queries only, for JcbdDemandAddressNum rows keyed by
 * String id.
 */
package bidding.model.repository;

import bidding.model.po.JcbdDemandAddressNum;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdDemandAddressNumRepo extends JpaRepository<JcbdDemandAddressNum, String>, JpaSpecificationExecutor<JcbdDemandAddressNum> {
}
