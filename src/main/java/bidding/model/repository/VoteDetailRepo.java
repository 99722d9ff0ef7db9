/*
 * Spring Data repository for VoteDetail, with derived queries that combine voteNo,
 * businessIdentifying and voteMemberId with the isDelete flag.
 */
package bidding.model.repository;

import bidding.model.po.VoteDetail;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface VoteDetailRepo extends JpaRepository<VoteDetail, String> {
    List<VoteDetail> findByVoteNoAndBusinessIdentifyingAndIsDelete(String voteNo, String businessIdentifying, boolean isDelete);

    List<VoteDetail> findByBusinessIdentifyingAndIsDelete(String businessIdentifying, boolean isDelete);

    List<VoteDetail> findByBusinessIdentifyingAndVoteMemberIdAndIsDelete(String businessIdentifying, String voteMemberId, boolean isDelete);

    /**
     * Returns a single entity, so Spring Data yields null when nothing matches and throws if more
     * than one row matches.
     */
    VoteDetail  findByVoteNoAndVoteMemberIdAndIsDelete(String voteNo, String voteMemberId, Boolean isDelete);
}
