/*
 * Spring Data repository for JcbdStoreContacts whose one derived query matches contacts by
 * provider id and isDelete flag.
 */
package bidding.model.repository;

import bidding.model.po.JcbdStoreContacts;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface JcbdStoreContactsRepo extends JpaRepository<JcbdStoreContacts, String> {
    List<JcbdStoreContacts> findByJcbdBdProviderIdAndIsDelete(String providerId, boolean isDelete);
}
