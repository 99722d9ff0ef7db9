/*
 * Turns a JcbdConformanceCheck probe into a JPA Criteria restriction for Spring Data: each field
 * Lang.isEmpty treats as set becomes an equality predicate, and CriteriaQuery.where ANDs them
 * together.
 */
package bidding.model.specification;

import bidding.model.po.JcbdConformanceCheck;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

public class BiddingConformanceCheckSpecification<T> implements Specification<T> {
	private JcbdConformanceCheck conformanceCheck;

	public BiddingConformanceCheckSpecification() {
	}


	public BiddingConformanceCheckSpecification(JcbdConformanceCheck conformanceCheck) {
		this.conformanceCheck = conformanceCheck;
	}

	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {
		List<Predicate> predicates = new ArrayList<>();

		if (!Lang.isEmpty(conformanceCheck)) {

			if (!Lang.isEmpty(conformanceCheck.getBiddingConformance())) {
				predicates.add(cb.equal(root.get("biddingConformance").get("id"), conformanceCheck.getBiddingConformance().getId()));
			}

			// Group member id wins over email: email is matched only when the member id is empty,
			// so a probe with both set filters by member id alone.
			if(!Lang.isEmpty(conformanceCheck.getBiddingGroupMemberId())) {
				predicates.add(cb.equal(root.get("biddingGroupMemberId"), conformanceCheck.getBiddingGroupMemberId()));
			} else if (!Lang.isEmpty(conformanceCheck.getEmail())) {
				predicates.add(cb.equal(root.get("email"), conformanceCheck.getEmail()));
			}

			if(!Lang.isEmpty(conformanceCheck.getProviderId())) {
				predicates.add(cb.equal(root.get("providerId"), conformanceCheck.getProviderId()));
			}

			if(!Lang.isEmpty(conformanceCheck.getJcbdProviderConformanceResp()) && !Lang.isEmpty(conformanceCheck.getJcbdProviderConformanceResp().getId())){
				predicates.add(cb.equal(root.get("jcbdProviderConformanceResp").get("id"), conformanceCheck.getJcbdProviderConformanceResp().getId()));
			}

			// Soft-delete filter added whenever a probe is present, so matches exclude rows
			// flagged deleted.
			predicates.add(cb.equal(root.get("isDelete"), false));
		}
		// With no predicates, where clears the restriction and getRestriction returns null, so an
		// empty probe filters nothing, not even isDelete.
		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
	}

}
