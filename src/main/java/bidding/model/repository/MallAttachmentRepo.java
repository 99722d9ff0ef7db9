/*
 * Spring Data repository for MallAttachment lookups by attachmentCorrelation; the first query also
 * filters on isDelete, while the businessCode query returns rows regardless of that flag.
 */
package bidding.model.repository;

import bidding.model.po.MallAttachment;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface MallAttachmentRepo extends JpaRepository<MallAttachment, String> {
    List<MallAttachment> findByAttachmentCorrelationAndIsDelete(String attachmentCorrelation, boolean isDelete);
    List<MallAttachment> findByAttachmentCorrelationAndBusinessCode(String attachmentCorrelation ,String businessCode);

}
