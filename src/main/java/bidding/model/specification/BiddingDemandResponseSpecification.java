/*
 * Builds the Criteria restriction for JcbdBiddingDemandResponse rows, optionally narrowed by
 * demand id and responding provider id, always ANDed with a not-deleted check when a probe is
 * given.
 */
package bidding.model.specification;

import bidding.model.po.JcbdBiddingDemandResponse;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

public class BiddingDemandResponseSpecification<T> implements Specification<T> {

	private JcbdBiddingDemandResponse biddingDemandResponse;

	public BiddingDemandResponseSpecification() {}

	public BiddingDemandResponseSpecification(JcbdBiddingDemandResponse biddingDemandResponse) {
		this.biddingDemandResponse = biddingDemandResponse;
	}

	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {
		List<Predicate> predicates = new ArrayList<>();

		if (!Lang.isEmpty(biddingDemandResponse)) {

			// Skipped unless the demand and its id are both set, so a probe with only a provider
			// id returns that provider's responses across all demands.
			if (!Lang.isEmpty(biddingDemandResponse.getJcbdBiddingDemand()) && !Lang.isEmpty(biddingDemandResponse.getJcbdBiddingDemand().getId())) {
				predicates.add(cb.equal(root.get("jcbdBiddingDemand").get("id"), biddingDemandResponse.getJcbdBiddingDemand().getId()));
			}


			if (!Lang.isEmpty(biddingDemandResponse.getResponseProviderId())) {
				predicates.add(cb.equal(root.get("responseProviderId"), biddingDemandResponse.getResponseProviderId()));
			}

			predicates.add(cb.equal(root.get("isDelete"), false));
		}
		// A null or empty probe leaves the list empty, so getRestriction returns null and nothing
		// is filtered.
		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
	}

}
