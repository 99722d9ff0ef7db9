/*
 * Builds a Criteria filter for provider address responses from a probe entity. When the probe is
 * present, the filter restricts rows to the probe's demand response id, if one is set, and to rows
 * that are not soft-deleted. The predicates are ANDed and installed on the query.
 */
package bidding.model.specification;

import bidding.model.po.JcbdProviderAddressResponse;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

/**
 * bidding add address spectication
 *
 */
public class BiddingProviderAddRespSpecification<T> implements Specification<T> {

	private JcbdProviderAddressResponse providerAddressResponse;


	public BiddingProviderAddRespSpecification(){
		
	}

	public BiddingProviderAddRespSpecification(JcbdProviderAddressResponse providerAddressResponse){
		this.providerAddressResponse = providerAddressResponse;
	}
	
	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {


		List<Predicate> predicates = new ArrayList<Predicate>();

		// deleted data not inclued
		if(!Lang.isEmpty(providerAddressResponse)){
			// Both the demand response and its id are checked, so the id is only read when the
			// association is present.
			if(!Lang.isEmpty(providerAddressResponse.getJcbdBiddingDemandResponse()) && !Lang.isEmpty(providerAddressResponse.getJcbdBiddingDemandResponse().getId())){
				predicates.add(cb.equal(root.get("jcbdBiddingDemandResponse").get("id"), providerAddressResponse.getJcbdBiddingDemandResponse().getId()));
			}
        predicates.add(cb.equal(root.get("isDelete"),false));
		}


		// With no probe the list stays empty. where then clears any restriction and getRestriction
		// yields null, so the query is unfiltered and deleted rows are included.
		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();

	}
}
