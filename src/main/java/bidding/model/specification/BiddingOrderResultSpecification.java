/*
 * Builds a Criteria filter for bidding order results. Soft-deleted rows are always excluded, and
 * when the DTO carries a bidding code the result is narrowed to orders of that bidding. The DTO
 * must be set before toPredicate runs, since its getter is called unconditionally.
 */
package bidding.model.specification;

import bidding.model.dto.BiddingOrderResultModelDto;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import lombok.Data;

import org.springframework.data.jpa.domain.Specification;

import utils.string.StringUtils;

@Data
public class BiddingOrderResultSpecification<T> implements Specification<T> {

	private BiddingOrderResultModelDto biddingOrderResultModelDto;


	public BiddingOrderResultSpecification(){
		
	}

	public BiddingOrderResultSpecification(BiddingOrderResultModelDto biddingOrderResultModelDto){
		this.biddingOrderResultModelDto = biddingOrderResultModelDto;
	}
	
	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {


		List<Predicate> predicates = new ArrayList<Predicate>();

		// deleted data not inclued
        predicates.add(cb.equal(root.get("isDelete"), false));
        // conditional seach


        if(!StringUtils.isEmpty(biddingOrderResultModelDto.getBiddingCode()) && !biddingOrderResultModelDto.getBiddingCode().isEmpty()){
			// The code is matched on the bidding reached through jcbdOrder, so rows whose order or
			// bidding association is missing cannot match this filter.
			predicates.add(cb.equal(root.get("jcbdOrder").get("jcbdBidding").get("biddingCode"), biddingOrderResultModelDto.getBiddingCode()));
		}


		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();

	}
}
