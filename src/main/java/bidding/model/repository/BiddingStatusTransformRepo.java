/*
 * Exposes only the inherited CRUD, paging and Specification queries for BiddingStatusTransform
 * rows keyed by String id.
 */
package bidding.model.repository;

import bidding.model.po.BiddingStatusTransform;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface BiddingStatusTransformRepo extends JpaRepository<BiddingStatusTransform, String>, JpaSpecificationExecutor<BiddingStatusTransform> {
}
