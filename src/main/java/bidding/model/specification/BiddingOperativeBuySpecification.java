/*
 * Builds a Criteria restriction from a MemberAddress probe, turning each set address field into an
 * exact-equality predicate and ANDing them with a not-deleted check; the root entity must expose
 * attributes with these names.
 */
package bidding.model.specification;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import lombok.Data;

import member.model.shop.MemberAddress;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

@Data
public class BiddingOperativeBuySpecification<T> implements Specification<T> {

	private MemberAddress memberAddress;

	public BiddingOperativeBuySpecification() {}

	public BiddingOperativeBuySpecification(MemberAddress memberAddress) {
		this.memberAddress = memberAddress;
	}

	@Override
	public Predicate toPredicate(Root root, CriteriaQuery query, CriteriaBuilder cb) {
		List<Predicate> predicates = new ArrayList<>();

		if (!Lang.isEmpty(memberAddress)) {

			// Region codes are filtered independently, so a probe with only cityCode set matches
			// that city in any province.
			if (!Lang.isEmpty(memberAddress.getProvinceCode())) {
				predicates.add(cb.equal(root.get("provinceCode"), memberAddress.getProvinceCode()));
			}

			if (!Lang.isEmpty(memberAddress.getCityCode())) {
				predicates.add(cb.equal(root.get("cityCode"), memberAddress.getCityCode()));
			}

			if (!Lang.isEmpty(memberAddress.getAreaCode())) {
				predicates.add(cb.equal(root.get("areaCode"), memberAddress.getAreaCode()));
			}

			if (!Lang.isEmpty(memberAddress.getTownCode())) {
				predicates.add(cb.equal(root.get("townCode"), memberAddress.getTownCode()));
			}

			if (!Lang.isEmpty(memberAddress.getUsername())) {
				predicates.add(cb.equal(root.get("username"), memberAddress.getUsername()));
			}

			if (!Lang.isEmpty(memberAddress.getTel())) {
				predicates.add(cb.equal(root.get("tel"), memberAddress.getTel()));
			}

			// cb.equal matches the full detail address exactly; a partial address string matches
			// only rows storing that same text.
			if (!Lang.isEmpty(memberAddress.getDetailaddress())) {
				predicates.add(cb.equal(root.get("detailaddress"), memberAddress.getDetailaddress()));
			}

			predicates.add(cb.equal(root.get("isDelete"), false));
		}
		// An empty probe adds nothing, so getRestriction returns null and the query is unfiltered.
		return query.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
	}

}
