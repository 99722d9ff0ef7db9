/*
 * Builds the Criteria restriction for JcbdBiddingGroupMember rows from a probe, matching member
 * id, email and the parent bidding's id or biddingCode, all ANDed with a not-deleted check.
 */
package bidding.model.specification;

import bidding.model.po.JcbdBiddingGroupMember;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import lombok.Data;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

@Data
public class BiddingGroupMemberSpecification<T> implements Specification<T> {

	private JcbdBiddingGroupMember biddingGroupMember;

	public BiddingGroupMemberSpecification() {}

	public BiddingGroupMemberSpecification(JcbdBiddingGroupMember biddingGroupMember) {
		this.biddingGroupMember = biddingGroupMember;
	}

	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {
		List<Predicate> predicates = new ArrayList<>();

		if (!Lang.isEmpty(biddingGroupMember)) {

			if (!Lang.isEmpty(biddingGroupMember.getGroupMemberId())) {
				predicates.add(cb.equal(root.get("groupMemberId"), biddingGroupMember.getGroupMemberId()));
			}

			if (!Lang.isEmpty(biddingGroupMember.getEmail())) {
				predicates.add(cb.equal(root.get("email"), biddingGroupMember.getEmail()));
			}

			// Bidding id and code are tested separately inside the bidding check; either, both or
			// neither may add a predicate.
			if(!Lang.isEmpty(biddingGroupMember.getJcbdBidding())) {
				if (!Lang.isEmpty(biddingGroupMember.getJcbdBidding().getId())) {
					predicates.add(cb.equal(root.get("jcbdBidding").get("id"), biddingGroupMember.getJcbdBidding().getId()));
				}

				if (!Lang.isEmpty(biddingGroupMember.getJcbdBidding().getBiddingCode())) {
					predicates.add(cb.equal(root.get("jcbdBidding").get("biddingCode"), biddingGroupMember.getJcbdBidding().getBiddingCode()));
				}
			}

			predicates.add(cb.equal(root.get("isDelete"), false));
		}
		// If the probe is empty no predicates exist, getRestriction returns null and all rows,
		// deleted ones too, can match.
		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
	}

}
