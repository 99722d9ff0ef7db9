/*
 * Spring Data repository for JcbdTempGoods; it accepts Specification filters through
 * JpaSpecificationExecutor and adds a lookup of goods whose sku is in a given list.
 */
package bidding.model.repository;

import bidding.model.po.JcbdTempGoods;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface JcbdTempGoodsRepo extends JpaRepository<JcbdTempGoods, String>, JpaSpecificationExecutor<JcbdTempGoods> {
    List<JcbdTempGoods> findBySkuIn(List<String> skuList);
}
