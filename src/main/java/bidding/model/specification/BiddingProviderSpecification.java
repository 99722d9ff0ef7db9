/*
 * Builds a Criteria filter for bidding providers from a probe JcbdBdProvider. When a probe is
 * present, each set value among bidding id, provider id and status adds an equality test, and
 * non-deleted rows are required. The tests are ANDed on the query.
 */
package bidding.model.specification;

import bidding.model.po.JcbdBdProvider;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

/**
 * bidding provider spectication
 *
 */
public class BiddingProviderSpecification<T> implements Specification<T> {

	private JcbdBdProvider biddingProvider;


	public BiddingProviderSpecification(){
		
	}

	public BiddingProviderSpecification(JcbdBdProvider biddingProvider){
		this.biddingProvider = biddingProvider;
	}
	
	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {


		List<Predicate> predicates = new ArrayList<Predicate>();

		// deleted data not inclued
				if(!Lang.isEmpty(biddingProvider)){
			// The bidding id is compared through the jcbdBidding association's id, so a probe
			// carrying a bidding without an id adds no bidding filter.
			if(!Lang.isEmpty(biddingProvider.getJcbdBidding()) && !Lang.isEmpty(biddingProvider.getJcbdBidding().getId())){
				predicates.add(cb.equal(root.get("jcbdBidding").get("id"), biddingProvider.getJcbdBidding().getId()));
			}

			if(!Lang.isEmpty(biddingProvider.getProviderId())){
				predicates.add(cb.equal(root.get("providerId"), biddingProvider.getProviderId()));
			}
			if(!Lang.isEmpty(biddingProvider.getStatus())){
				predicates.add(cb.equal(root.get("status"), biddingProvider.getStatus()));
			}
        predicates.add(cb.equal(root.get("isDelete"),false));
		}


		// Without a probe no predicate is collected, so the query is left unrestricted and null is
		// returned.
		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();

	}
}
