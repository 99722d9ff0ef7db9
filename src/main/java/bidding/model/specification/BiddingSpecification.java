/*
 * Builds a Criteria filter for biddings from a probe JcbdBidding plus two switches set through the
 * Lombok setters. When a probe is present, the filter matches the set code and status and excludes
 * soft-deleted rows. It can also keep only biddings whose response deadline is before currentTime.
 */
package bidding.model.specification;

import bidding.model.po.JcbdBidding;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import lombok.Data;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

@Data
public class BiddingSpecification<T> implements Specification<T> {
	
	private JcbdBidding bidding;

	/**
	 * fastjson writes and reads this value in the given pattern.
	 */
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	private Date currentTime;

	/**
	 * When true, only biddings whose response deadline has passed are kept, and this applies only
	 * when a probe is present.
	 */
	private boolean biddingEndFlag = false;

	public BiddingSpecification(){
		
	}

	public BiddingSpecification(JcbdBidding bidding){
		this.bidding = bidding;
	}
	
	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {
		List<Predicate> predicates = new ArrayList<Predicate>();
		if(!Lang.isEmpty(bidding)){
			if(!Lang.isEmpty(bidding.getBiddingCode())){
				predicates.add(cb.equal(root.get("biddingCode"), bidding.getBiddingCode()));
			}

			if(!Lang.isEmpty(bidding.getStatus())){
				predicates.add(cb.equal(root.get("status"), bidding.getStatus()));
			}

			if(biddingEndFlag){
				// The comparison is strict: with currentTime at 12:00, a bidding whose
				// timeEndResponse is exactly 12:00 is not returned.
				predicates.add(cb.lessThan(root.get("timeEndResponse"), currentTime));
			}

			predicates.add(cb.equal(root.get("isDelete"),false));

		}

		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
	}
}
