/*
 * Spring Data repository for status categories that adds one derived lookup by category code.
 */
package bidding.model.repository;

import bidding.model.po.BiddingStatusCategory;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface BiddingStatusCategoryRepo extends JpaRepository<BiddingStatusCategory, String>, JpaSpecificationExecutor<BiddingStatusCategory> {
    /**
     * Returns null when no row matches, and throws when two rows share the code.
     */
    BiddingStatusCategory findByBiddingCategoryCode(String biddingCategoryCode);

}
