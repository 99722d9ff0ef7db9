/*
 * Builds a JPA Criteria filter for order-management listings from the criteria held in the DTO.
 * toPredicate always excludes soft-deleted rows. It then adds one equality or range predicate for
 * each DTO criterion that is set, and query.where combines them all with AND. The DTO must be
 * assigned, through the constructor or the Lombok setter, before the specification runs, because
 * every criterion is read from it.
 */
package bidding.model.specification;

import bidding.model.dto.BiddingOrderMangerModelDto;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import lombok.Data;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;
import utils.string.StringUtils;

/**
 * bidding order spectication
 *
 */
@Data
public class BiddingOrderManagerSpecification<T> implements Specification<T> {

	private BiddingOrderMangerModelDto biddingOrderMangerModelDto;


	public BiddingOrderManagerSpecification(){
		
	}

	public BiddingOrderManagerSpecification(BiddingOrderMangerModelDto biddingOrderMangerModelDto){
		this.biddingOrderMangerModelDto = biddingOrderMangerModelDto;
	}
	
	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {


		List<Predicate> predicates = new ArrayList<Predicate>();

		// deleted data not inclued
        predicates.add(cb.equal(root.get("isDelete"), false));
        // conditional seach
		if(!StringUtils.isEmpty(biddingOrderMangerModelDto.getMemeberId()) && !biddingOrderMangerModelDto.getMemeberId().isEmpty()){
			// The member id is compared with the operator of the bidding reached through the
			// order. Only orders whose jcbdOrder and jcbdBidding associations exist can match.
			predicates.add(cb.equal(root.get("jcbdOrder").get("jcbdBidding").get("operatorId"), biddingOrderMangerModelDto.getMemeberId()));
		}


		if(!StringUtils.isEmpty(biddingOrderMangerModelDto.getBiddingCode()) && !biddingOrderMangerModelDto.getBiddingCode().isEmpty()){
			predicates.add(cb.equal(root.get("jcbdOrder").get("jcbdBidding").get("biddingCode"), biddingOrderMangerModelDto.getBiddingCode()));
		}



		// Both creation-time bounds are inclusive: with a start of 10:00 and an end of 12:00, an
		// order created exactly at 12:00 is still returned.
		if(biddingOrderMangerModelDto.getOrderStartTime() != null){
			predicates.add(cb.greaterThanOrEqualTo(root.get("dateCreated"),biddingOrderMangerModelDto.getOrderStartTime()));
		}

		if(biddingOrderMangerModelDto.getOrderEndTime() != null){
			predicates.add(cb.lessThanOrEqualTo(root.get("dateCreated"),biddingOrderMangerModelDto.getOrderEndTime()));
		}

		if(!Lang.isEmpty(biddingOrderMangerModelDto.getStatus())){
			predicates.add(cb.equal(root.get("status"),biddingOrderMangerModelDto.getStatus()));
		}

		if(!StringUtils.isEmpty(biddingOrderMangerModelDto.getOrderNo()) && !biddingOrderMangerModelDto.getOrderNo().isEmpty()){
			predicates.add(cb.equal(root.get("orderNo"),biddingOrderMangerModelDto.getOrderNo()));
		}

		// This window works on confirmOrderTime and is independent of the creation window, so both
		// windows can narrow the same result.
		if(biddingOrderMangerModelDto.getConfStartTime() != null){
			predicates.add(cb.greaterThanOrEqualTo(root.get("confirmOrderTime"),biddingOrderMangerModelDto.getConfStartTime()));
		}

		if(biddingOrderMangerModelDto.getConfEndTime() != null){
			predicates.add(cb.lessThanOrEqualTo(root.get("confirmOrderTime"),biddingOrderMangerModelDto.getConfEndTime()));
		}


		// where replaces any earlier restriction on the query with the AND of the collected
		// predicates, and getRestriction hands that combined predicate back.
		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();

	}
}
