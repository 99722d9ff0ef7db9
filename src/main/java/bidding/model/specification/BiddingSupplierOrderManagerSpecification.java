/*
 * Builds a Criteria filter for supplier-side order listings from the DTO's criteria. Every query
 * excludes soft-deleted rows and rows without a supplier order status. Provider id, bidding code,
 * goods code, status and a creation-time window are then added when set, and all predicates are
 * ANDed on the query. The DTO must be set before toPredicate runs.
 */
package bidding.model.specification;

import bidding.model.dto.BiddingSupplierOrderManagerModelDto;
import bidding.model.po.JcbdBiddingOrderItem;
import bidding.model.po.JcbdMallOrder;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import lombok.Data;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;
import utils.string.StringUtils;

/**
 * bidding supplier order spectication
 *
 */
@Data
public class BiddingSupplierOrderManagerSpecification<T> implements Specification<T> {

	private BiddingSupplierOrderManagerModelDto biddingSupplierOrderManagerModelDto;


	public BiddingSupplierOrderManagerSpecification(){
		
	}

	public BiddingSupplierOrderManagerSpecification(BiddingSupplierOrderManagerModelDto biddingSupplierOrderManagerModelDto){
		this.biddingSupplierOrderManagerModelDto = biddingSupplierOrderManagerModelDto;
	}
	
	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {


		List<Predicate> predicates = new ArrayList<Predicate>();

		// deleted data not inclued
        predicates.add(cb.equal(root.get("isDelete"), false));
        // Rows with a null supplierOrderStatus are never listed here, even when no status
        // criterion is given.
        predicates.add(cb.isNotNull(root.get("supplierOrderStatus")));
        // conditional seach
		if(!StringUtils.isEmpty(biddingSupplierOrderManagerModelDto.getProviderId()) && !biddingSupplierOrderManagerModelDto.getProviderId().isEmpty()){
			predicates.add(cb.equal(root.get("providerId"), biddingSupplierOrderManagerModelDto.getProviderId()));
		}

		if(!StringUtils.isEmpty(biddingSupplierOrderManagerModelDto.getBiddingCode()) && !biddingSupplierOrderManagerModelDto.getBiddingCode().isEmpty()){
			// The bidding code is reached through jcbdOrder and its jcbdBidding, so orders lacking
			// either association cannot match.
			predicates.add(cb.equal(root.get("jcbdOrder").get("jcbdBidding").get("biddingCode"), biddingSupplierOrderManagerModelDto.getBiddingCode()));
		}

		if(!StringUtils.isEmpty(biddingSupplierOrderManagerModelDto.getGoodsCode()) && !biddingSupplierOrderManagerModelDto.getGoodsCode().isEmpty()){
			// The inner join to the order items is created only when a goods code is given, and it
			// drops orders with no item of that sku. No distinct is applied here, so an order
			// holding two items with that sku yields two rows.
			Join<JcbdMallOrder, JcbdBiddingOrderItem> biddingJoin = root.join("jcbdBiddingOrderItems", JoinType.INNER);
			predicates.add(cb.equal(biddingJoin.get("sku"), biddingSupplierOrderManagerModelDto.getGoodsCode()));
		}

		if(!Lang.isEmpty(biddingSupplierOrderManagerModelDto.getStatus())){
			// The status criterion is compared with supplierOrderStatus, not with a general status
			// column.
			predicates.add(cb.equal(root.get("supplierOrderStatus"),biddingSupplierOrderManagerModelDto.getStatus()));
		}

		// Both creation-time bounds are inclusive, so an order created exactly at the end time is
		// kept.
		if(biddingSupplierOrderManagerModelDto.getOrderStartTime() != null){
			predicates.add(cb.greaterThanOrEqualTo(root.get("dateCreated"),biddingSupplierOrderManagerModelDto.getOrderStartTime()));
		}

		if(biddingSupplierOrderManagerModelDto.getOrderEndTime() != null){
			predicates.add(cb.lessThanOrEqualTo(root.get("dateCreated"),biddingSupplierOrderManagerModelDto.getOrderEndTime()));
		}


		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();

	}
}
