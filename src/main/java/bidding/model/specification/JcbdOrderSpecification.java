/*
 * Builds a Criteria restriction for JcbdOrder rows from a probe, keeping only orders whose linked
 * JcbdBidding has the probe's bidding id and whose isDelete flag is false. Lombok generates the
 * accessors and the no-argument constructor, so the probe may come from the constructor or from
 * setJcbdOrder.
 */
package bidding.model.specification;

import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdOrder;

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
public class JcbdOrderSpecification<T> implements Specification<T> {

    private JcbdOrder jcbdOrder;

    public JcbdOrderSpecification(JcbdOrder jcbdOrder) {
        this.jcbdOrder = jcbdOrder;
    }

    @Override
    public Predicate toPredicate(Root root, CriteriaQuery criteriaQuery, CriteriaBuilder criteriaBuilder) {
        List<Predicate> predicates = new ArrayList<>();
        if (!Lang.isEmpty(jcbdOrder)) {

            if (!Lang.isEmpty(jcbdOrder.getJcbdBidding())) {
                // The LEFT join to jcbdBidding is made as soon as the nested bidding is non-empty;
                // if its id is empty, the join is still added but no condition is placed on it.
                Join<JcbdOrder, JcbdBidding> propertyJoin = root.join("jcbdBidding", JoinType.LEFT);
                if (!Lang.isEmpty(jcbdOrder.getJcbdBidding().getId())) {
                    predicates.add(criteriaBuilder.equal(propertyJoin.get("id"), jcbdOrder.getJcbdBidding().getId()));
                }
            }
            // Excludes soft-deleted orders, but only when a non-empty probe was given.
            predicates.add(criteriaBuilder.equal(root.get("isDelete"), false));
        }

        // All conditions are ANDed and set as the query's restriction; an empty list leaves the
        // query unrestricted.
        return criteriaQuery.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
    }
}
