/*
 * Turns a JcbdBiddingOperationLog probe into a JPA Criteria restriction for Spring Data queries.
 * Each probe field that Lang.isEmpty does not report as empty adds one condition, and toPredicate
 * joins all of them with AND through CriteriaQuery.where. The probe is held in a field set by the
 * constructor, so toPredicate reads whatever object was passed when the specification was built.
 */
package bidding.model.specification;

import bidding.model.po.JcbdBiddingOperationLog;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

import utils.Lang;

@SuppressWarnings("all")
public class JcbdBiddingOperationLogSpecification<T> implements Specification<T> {

    /**
     * Probe whose filled fields become filters; it stays null when the no-argument constructor is
     * used.
     */
    private JcbdBiddingOperationLog jcbdBiddingOperationLog;

    public JcbdBiddingOperationLogSpecification() {
    }

    public JcbdBiddingOperationLogSpecification(JcbdBiddingOperationLog jcbdBiddingOperationLog) {
        this.jcbdBiddingOperationLog = jcbdBiddingOperationLog;
    }

    @Override
    public Predicate toPredicate(Root root, CriteriaQuery criteriaQuery, CriteriaBuilder criteriaBuilder) {
        List<Predicate> predicates = new ArrayList<>();
        // With a null or empty probe the list stays empty, so not even the isDelete condition is
        // added.
        if (!Lang.isEmpty(jcbdBiddingOperationLog)) {
            if (!Lang.isEmpty(jcbdBiddingOperationLog.getBiddingId())) {
                predicates.add(criteriaBuilder.equal(root.get("biddingId"), jcbdBiddingOperationLog.getBiddingId()));
            }

            if (!Lang.isEmpty(jcbdBiddingOperationLog.getOperationContent())) {
                // The value is wrapped in % on both sides, so a probe content of "bid" matches any
                // row whose operationContent contains it, such as "rebid done".
                predicates.add(criteriaBuilder.like(root.get("operationContent"), "%" + jcbdBiddingOperationLog.getOperationContent() + "%"));
            }

            if (!Lang.isEmpty(jcbdBiddingOperationLog.getOperationTime())) {
                // Acts as a lower bound: only rows whose operationTime is at or after the given
                // time pass.
                predicates.add(criteriaBuilder.greaterThanOrEqualTo(root.get("operationTime"), jcbdBiddingOperationLog.getOperationTime()));
            }

            if (!Lang.isEmpty(jcbdBiddingOperationLog.getOperatorName())) {
                predicates.add(criteriaBuilder.equal(root.get("operatorName"), jcbdBiddingOperationLog.getOperatorName()));
            }
            // Added for every non-empty probe, so only rows with isDelete false are returned.
            predicates.add(criteriaBuilder.equal(root.get("isDelete"), false));
        }

        // where replaces any earlier restriction with the AND of the array, and an empty array
        // clears it; getRestriction then hands back that combined result.
        return criteriaQuery.where(predicates.toArray(new Predicate[predicates.size()])).getRestriction();
    }
}
