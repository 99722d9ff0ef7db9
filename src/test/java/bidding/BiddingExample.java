/*
 * Boots the application from the command line, saves one bidding graph, then prints what a derived
 * query, a specification and the code rules return for it.
 */
package bidding;

import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdBiddingDemand;
import bidding.model.repository.BdDemandCodeRuleRepo;
import bidding.model.repository.BiddingCodeRuleRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.specification.BiddingSpecification;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * A caller of Back end: boots it on in-memory H2, keeps one bidding with two demands, finds it
 * again and asks the code rules for the next numbers. It is also the Spring Boot configuration
 * of the tests, which load it without running main.
 */
@SpringBootApplication
@EntityScan({"bidding", "member"})
public class BiddingExample {

	public static void main(String[] args) {
		// Try-with-resources closes the context when the block ends, so nothing stays running
		// after the prints.
		try (ConfigurableApplicationContext context = SpringApplication.run(BiddingExample.class, args)) {
			JcbdBiddingRepo biddingRepo = context.getBean(JcbdBiddingRepo.class);

			JcbdBidding bidding = new JcbdBidding();
			bidding.setBiddingCode("ZB202612170001");
			bidding.setStatus("10");
			// The response period ended one hour ago, so the ended-flag search further down, given
			// the current time, matches this bidding.
			bidding.setTimeEndResponse(new Date(System.currentTimeMillis() - 60 * 60 * 1000));
			List<JcbdBiddingDemand> demands = new ArrayList<>();
			for (String code : new String[] {"XQ202612170001", "XQ202612170002"}) {
				JcbdBiddingDemand demand = new JcbdBiddingDemand();
				demand.setDemandCode(code);
				// Each demand gets its back link before the list is set, since the demand side
				// holds the foreign key.
				demand.setJcbdBidding(bidding);
				demands.add(demand);
			}
			bidding.setJcbdBiddingDemands(demands);
			// The returned instance is kept because its id, generated during save, is needed for
			// the demand count at the end.
			bidding = biddingRepo.save(bidding);

			// Matches only rows whose delete flag is false; a new bidding has false from
			// BaseDomain.
			JcbdBidding byCode = biddingRepo.findByBiddingCodeAndIsDelete("ZB202612170001", false);
			System.out.println("found by code: " + byCode.getBiddingCode() + " status " + byCode.getStatus());

			// Only the code is set on this probe, so the code is the field the search narrows on.
			JcbdBidding probe = new JcbdBidding();
			probe.setBiddingCode("ZB202612170001");
			BiddingSpecification<JcbdBidding> ended = new BiddingSpecification<>(probe);
			ended.setBiddingEndFlag(true);
			ended.setCurrentTime(new Date());
			for (JcbdBidding found : biddingRepo.findAll(ended)) {
				System.out.println("found by specification (response ended): " + found.getBiddingCode());
			}

			// With one bidding and two demands saved, the greatest codes are this bidding's code
			// and the second demand code, and the count printed is 2.
			System.out.println("greatest bidding code: " + context.getBean(BiddingCodeRuleRepo.class).findMaxBiddingCode());
			BdDemandCodeRuleRepo demandCodeRule = context.getBean(BdDemandCodeRuleRepo.class);
			System.out.println("greatest demand code: " + demandCodeRule.findMaxDemandCode());
			System.out.println("demands of the bidding: " + demandCodeRule.findDemandCountByBid(bidding.getId()));
		}
	}

}
