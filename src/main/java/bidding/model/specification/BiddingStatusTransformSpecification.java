/*
 * Builds a Criteria filter for bidding status transitions from a probe BiddingStatusTransform.
 * Current status, status category id and operation code each add an equality test only when set.
 * Non-deleted rows are always required, so the WHERE clause is never empty. The probe must be
 * non-null, because its getters are called unconditionally.
 */
package bidding.model.specification;

import bidding.model.po.BiddingStatusTransform;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.jpa.domain.Specification;

public class BiddingStatusTransformSpecification<T> implements Specification<T> {

	BiddingStatusTransform biddingStatusTransform;
	
	public BiddingStatusTransformSpecification(BiddingStatusTransform biddingStatusTransform){
		this.biddingStatusTransform = biddingStatusTransform;
	}

	@Override
	public Predicate toPredicate(Root<T> root, CriteriaQuery<?> query, CriteriaBuilder cb) {

        List<Predicate> predicates = new ArrayList<Predicate>();

        // Commons Lang isNotEmpty treats null and "" alike, so either leaves that column
        // unfiltered. A value of " " still counts as set and is matched literally.
        if(StringUtils.isNotEmpty(biddingStatusTransform.getCurrentStatus())){
            predicates.add(cb.equal(root.get("currentStatus"),biddingStatusTransform.getCurrentStatus()));
        }

        if(StringUtils.isNotEmpty(biddingStatusTransform.getBiddingStatusCategoryId())){
            predicates.add(cb.equal(root.get("biddingStatusCategoryId"),biddingStatusTransform.getBiddingStatusCategoryId()));
        }

        if(StringUtils.isNotEmpty(biddingStatusTransform.getOperationCode())){
            predicates.add(cb.equal(root.get("operationCode"),biddingStatusTransform.getOperationCode()));
        }

        // not include is delete record
        predicates.add(cb.equal(root.get("isDelete"),false));


		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
	}

}
