/*
 * Inherited CRUD only for SKU check rows, with no Specification support.
 */
package bidding.model.repository;

import bidding.model.po.JcbdBdSkuCheck;

import org.springframework.data.jpa.repository.JpaRepository;

public interface JcbdBdSkuCheckRepo extends JpaRepository<JcbdBdSkuCheck, String> {
}
