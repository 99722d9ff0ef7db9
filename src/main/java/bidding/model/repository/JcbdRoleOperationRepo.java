/*
 * Spring Data JPA repository for JcbdRoleOperation rows keyed by a String id; each finder's query
 * is derived from its method name, and the OrderByShowIndex variants return rows sorted ascending
 * by showIndex.
 */
package bidding.model.repository;

import bidding.model.po.JcbdRoleOperation;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface JcbdRoleOperationRepo extends JpaRepository<JcbdRoleOperation, String> {
    List<JcbdRoleOperation> findByRoleCodeAndStatusOrderByShowIndex(String roleCode, String status);


    List<JcbdRoleOperation> findByRoleCodeInOrderByShowIndex(List<String> roleCodes);
    List<JcbdRoleOperation> findByRoleCodeAndStatusAndModuleAndIsDeleteOrderByShowIndex(String roleCode,String status,String module,Boolean isDelete);

    List<JcbdRoleOperation> findByStatusAndModuleAndIsDelete(String status, String module, boolean isDelete);
}
