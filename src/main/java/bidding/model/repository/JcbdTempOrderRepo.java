/*
 * Spring Data repository for JcbdTempOrder with Specification support; its derived query matches
 * orders by their bidding's biddingCode together with the isDelete flag.
 */
package bidding.model.repository;

import bidding.model.po.JcbdTempOrder;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdTempOrderRepo extends JpaRepository<JcbdTempOrder, String>, JpaSpecificationExecutor<JcbdTempOrder> {
    List<JcbdTempOrder> findByJcbdBiddingBiddingCodeAndIsDelete(String biddingCode, Boolean isDelete);

}
