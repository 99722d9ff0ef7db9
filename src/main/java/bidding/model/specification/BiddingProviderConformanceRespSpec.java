/*
 * Builds a Criteria filter for provider conformance responses from a probe entity. When a probe is
 * present, rows are limited to its demand response id, if set, and to non-deleted rows. All
 * predicates are ANDed on the query.
 */
package bidding.model.specification;

import bidding.model.po.JcbdProviderConformanceResp;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

/**
 * bidding provider conformance response spectication
 *
 */
public class BiddingProviderConformanceRespSpec<T> implements Specification<T> {

	private JcbdProviderConformanceResp providerConformanceResp;


	public BiddingProviderConformanceRespSpec(){
		
	}

	public BiddingProviderConformanceRespSpec(JcbdProviderConformanceResp providerConformanceResp){
		this.providerConformanceResp = providerConformanceResp;
	}
	
	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {


		List<Predicate> predicates = new ArrayList<Predicate>();

		// deleted data not inclued
		if(!Lang.isEmpty(providerConformanceResp)){
			// The id is only read after the demand response itself is confirmed non-empty, so a
			// probe without that association adds no id filter.
			if(!Lang.isEmpty(providerConformanceResp.getJcbdBiddingDemandResponse()) && !Lang.isEmpty(providerConformanceResp.getJcbdBiddingDemandResponse().getId())){
				predicates.add(cb.equal(root.get("jcbdBiddingDemandResponse").get("id"), providerConformanceResp.getJcbdBiddingDemandResponse().getId()));
			}
		// The soft-delete condition sits inside the probe check, so it is applied only when a
		// probe was supplied.
		predicates.add(cb.equal(root.get("isDelete"),false));
		}


		// An empty list leaves the query without a WHERE restriction, and the method returns null.
		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();

	}
}
