/*
 * Builds the Criteria restriction that selects JcbdBiddingConformance rows for one bidding demand,
 * ANDing a demand-id match with a not-deleted check.
 */
package bidding.model.specification;

import bidding.model.po.JcbdBiddingConformance;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

public class BiddingConformanceSpecification<T> implements Specification<T> {

	private JcbdBiddingConformance biddingConformance;

	public BiddingConformanceSpecification() {}

	public BiddingConformanceSpecification(JcbdBiddingConformance biddingConformance) {
		this.biddingConformance = biddingConformance;
	}

	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {
		List<Predicate> predicates = new ArrayList<>();

		if (!Lang.isEmpty(biddingConformance)) {

			// Both the demand and its id must be set; a demand object without an id adds no demand
			// filter, leaving only the isDelete check.
			if (!Lang.isEmpty(biddingConformance.getJcbdBiddingDemand()) && !Lang.isEmpty(biddingConformance.getJcbdBiddingDemand().getId())) {
				predicates.add(cb.equal(root.get("jcbdBiddingDemand").get("id"), biddingConformance.getJcbdBiddingDemand().getId()));
			}

			predicates.add(cb.equal(root.get("isDelete"), false));
		}
		// An empty probe yields no predicates, so getRestriction returns null and the query is
		// unfiltered.
		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
	}

}
