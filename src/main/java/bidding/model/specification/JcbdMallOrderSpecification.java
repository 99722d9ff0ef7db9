/*
 * Builds a Criteria restriction for JcbdMallOrder rows from a probe object, filtering by the id of
 * the linked JcbdOrder and excluding rows flagged isDelete. Lombok supplies getters, setters,
 * equals, hashCode, toString and a no-argument constructor, so the probe can be replaced through
 * setJcbdMallOrder before toPredicate runs.
 */
package bidding.model.specification;

import bidding.model.po.JcbdMallOrder;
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
public class JcbdMallOrderSpecification<T> implements Specification<T> {

    private JcbdMallOrder jcbdMallOrder;

    public JcbdMallOrderSpecification(JcbdMallOrder jcbdMallOrder) {
        this.jcbdMallOrder = jcbdMallOrder;
    }

    @Override
    public Predicate toPredicate(Root root, CriteriaQuery criteriaQuery, CriteriaBuilder criteriaBuilder) {
        List<Predicate> predicates = new ArrayList<>();
        if (!Lang.isEmpty(jcbdMallOrder)) {

            if (!Lang.isEmpty(jcbdMallOrder.getJcbdOrder())) {
                // The LEFT join to jcbdOrder is created whenever the nested order is non-empty,
                // even when its id is empty; in that case the join is added with no condition on
                // it.
                Join<JcbdMallOrder, JcbdOrder> propertyJoin = root.join("jcbdOrder", JoinType.LEFT);
                if (!Lang.isEmpty(jcbdMallOrder.getJcbdOrder().getId())) {
                    predicates.add(criteriaBuilder.equal(propertyJoin.get("id"), jcbdMallOrder.getJcbdOrder().getId()));
                }
            }
            // Soft-delete filter, added only when the probe itself is non-empty.
            predicates.add(criteriaBuilder.equal(root.get("isDelete"), false));
        }

        // The collected conditions are combined with AND and installed as the query's restriction,
        // which is then returned.
        return criteriaQuery.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
    }
}
