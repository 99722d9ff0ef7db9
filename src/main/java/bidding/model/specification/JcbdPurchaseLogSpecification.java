/*
 * Filters JcbdBiddingPurchaseLog rows by sku and by the id and demand code of the linked
 * JcbdBiddingDemand, and excludes rows flagged isDelete whenever a probe is given. The conditions
 * gathered in toPredicate are ANDed into the query's restriction. The probe comes from the
 * constructor or from the Lombok setter.
 */
package bidding.model.specification;

import bidding.model.po.JcbdBiddingDemand;
import bidding.model.po.JcbdBiddingPurchaseLog;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
@NoArgsConstructor
@SuppressWarnings("all")
public class JcbdPurchaseLogSpecification<T> implements Specification<T> {

    /**
     * Probe object; only its sku and nested demand fields are read.
     */
    private JcbdBiddingPurchaseLog jcbdBiddingPurchaseLog;

    public JcbdPurchaseLogSpecification(JcbdBiddingPurchaseLog jcbdBiddingPurchaseLog) {
        this.jcbdBiddingPurchaseLog = jcbdBiddingPurchaseLog;
    }

    @Override
    public Predicate toPredicate(Root<T> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
        List<Predicate> predicates = new ArrayList<>();
        if (!Lang.isEmpty(jcbdBiddingPurchaseLog)) {
            if (!Lang.isEmpty(jcbdBiddingPurchaseLog.getSku())) {
                // Exact match, so sku is compared whole rather than as a substring.
                predicates.add(criteriaBuilder.equal(root.get("sku"), jcbdBiddingPurchaseLog.getSku()));
            }

            if (!Lang.isEmpty(jcbdBiddingPurchaseLog.getJcbdBiddingDemand())) {
                // A single join is shared by both demand conditions, so the id and the demandCode
                // must hold on the same joined demand; for example, id 5 with code "D1" matches
                // only logs whose demand has both values.
                Join<JcbdBiddingPurchaseLog, JcbdBiddingDemand> propertyJoin = root.join("jcbdBiddingDemand", JoinType.LEFT);
                if (!Lang.isEmpty(jcbdBiddingPurchaseLog.getJcbdBiddingDemand().getId())) {
                    predicates.add(criteriaBuilder.equal(propertyJoin.get("id"), jcbdBiddingPurchaseLog.getJcbdBiddingDemand().getId()));
                }

                if (!Lang.isEmpty(jcbdBiddingPurchaseLog.getJcbdBiddingDemand().getDemandCode())) {
                    predicates.add(criteriaBuilder.equal(propertyJoin.get("demandCode"), jcbdBiddingPurchaseLog.getJcbdBiddingDemand().getDemandCode()));
                }
            }

            // Soft-delete filter, applied only for a non-empty probe.
            predicates.add(criteriaBuilder.equal(root.get("isDelete"), false));
        }

        // Combines the conditions with AND and returns them as the query's restriction; an empty
        // list clears the restriction.
        return criteriaQuery.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
    }
}
