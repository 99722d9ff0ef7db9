/*
 * Builds the Criteria restriction for JcbdDemandAddressNum rows of one bidding demand, matching by
 * the demand's id and excluding soft-deleted rows.
 */
package bidding.model.specification;

import bidding.model.po.JcbdDemandAddressNum;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

public class BiddingDemandAddressSpecification<T> implements Specification<T> {

	private JcbdDemandAddressNum biddingDemandAddress;

	public BiddingDemandAddressSpecification() {}

	public BiddingDemandAddressSpecification(JcbdDemandAddressNum biddingDemandAddress) {
		this.biddingDemandAddress = biddingDemandAddress;
	}

	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {
		List<Predicate> predicates = new ArrayList<>();

		if (!Lang.isEmpty(biddingDemandAddress)) {

			// The demand id is read through the jcbdBiddingDemand association; a demand with an
			// empty id is skipped, leaving only the isDelete check so every non-deleted row
			// matches.
			if (!Lang.isEmpty(biddingDemandAddress.getJcbdBiddingDemand()) && !Lang.isEmpty(biddingDemandAddress.getJcbdBiddingDemand().getId())) {
				predicates.add(cb.equal(root.get("jcbdBiddingDemand").get("id"), biddingDemandAddress.getJcbdBiddingDemand().getId()));
			}

			predicates.add(cb.equal(root.get("isDelete"), false));
		}
		// With no probe, no predicates are built and getRestriction returns null, matching all
		// rows.
		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
	}

}
