/*
 * Builds the Criteria restriction for JcbdBiddingDemand rows from a probe, matching demand code
 * and the parent bidding by id and by biddingCode, plus a not-deleted check.
 */
package bidding.model.specification;

import bidding.model.po.JcbdBiddingDemand;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

public class BiddingDemandSpecification<T> implements Specification<T> {

	private JcbdBiddingDemand biddingDemand;

	public BiddingDemandSpecification() {}

	public BiddingDemandSpecification(JcbdBiddingDemand biddingDemand) {
		this.biddingDemand = biddingDemand;
	}

	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {
		List<Predicate> predicates = new ArrayList<>();

		if (!Lang.isEmpty(biddingDemand)) {

			if (!Lang.isEmpty(biddingDemand.getDemandCode())) {
				predicates.add(cb.equal(root.get("demandCode"), biddingDemand.getDemandCode()));
			}

			// The id and biddingCode checks are independent; if both are set both predicates are
			// ANDed, so a probe with id X and a code from another bidding matches nothing.
			if (!Lang.isEmpty(biddingDemand.getJcbdBidding()) && !Lang.isEmpty(biddingDemand.getJcbdBidding().getId())) {
				predicates.add(cb.equal(root.get("jcbdBidding").get("id"), biddingDemand.getJcbdBidding().getId()));
			}
			if (!Lang.isEmpty(biddingDemand.getJcbdBidding()) && !Lang.isEmpty(biddingDemand.getJcbdBidding().getBiddingCode())) {
				predicates.add(cb.equal(root.get("jcbdBidding").get("biddingCode"), biddingDemand.getJcbdBidding().getBiddingCode()));
			}



			predicates.add(cb.equal(root.get("isDelete"), false));
		}
		// An empty probe builds no predicates; getRestriction then returns null, leaving the query
		// unfiltered.
		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
	}

}
