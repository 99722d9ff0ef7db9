package bidding.model;

import static org.assertj.core.api.Assertions.assertThat;

import bidding.model.po.JcbdBdProvider;
import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdBiddingDemand;
import bidding.model.po.JcbdBiddingDemandResponse;
import bidding.model.po.JcbdProviderAddressResponse;
import bidding.model.po.base.BaseDomain;
import bidding.model.repository.BdDemandCodeRuleRepo;
import bidding.model.repository.BiddingCodeRuleRepo;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingDemandRepo;
import bidding.model.repository.JcbdBiddingDemandRespRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdProviderAddressRespRepo;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.boot.test.autoconfigure.orm.jpa.TestEntityManager;

/**
 * Jobs 1 and 2: keeping a bidding with its parts, and numbering biddings and demands.
 */
@DataJpaTest(showSql = false)
class BiddingKeepTest {

	@Autowired
	TestEntityManager em;

	@Autowired
	JcbdBiddingRepo biddingRepo;

	@Test
	void oneSaveKeepsTheBiddingWithItsPartsAsNewLiveRows(@Autowired JcbdBdProviderRepo providerRepo,
			@Autowired JcbdBiddingDemandRepo demandRepo, @Autowired JcbdBiddingDemandRespRepo responseRepo,
			@Autowired JcbdProviderAddressRespRepo addressRepo) throws Exception {
		JcbdBidding bidding = bidding("ZB001");
		JcbdBiddingDemand demand = demand(bidding, "XQ001");
		JcbdBiddingDemandResponse response = new JcbdBiddingDemandResponse();
		response.setJcbdBiddingDemand(demand);
		demand.setJcbdBiddingDemandResponses(List.of(response));
		JcbdProviderAddressResponse address = new JcbdProviderAddressResponse();
		address.setJcbdBiddingDemandResponse(response);
		response.setJcbdProviderAddressResponses(List.of(address));
		JcbdBdProvider provider = new JcbdBdProvider();
		provider.setJcbdBidding(bidding);
		bidding.setJcbdBdProviders(List.of(provider));
		String biddingId = biddingRepo.save(bidding).getId();
		em.flush();
		em.clear();

		List<BaseDomain> rows = new ArrayList<>();
		rows.add(biddingRepo.findById(biddingId).get());
		rows.addAll(demandRepo.findByJcbdBiddingIdAndIsDelete(biddingId, false));
		rows.addAll(responseRepo.findAll());
		rows.addAll(addressRepo.findAll());
		rows.addAll(providerRepo.findByJcbdBiddingBiddingCodeAndIsDelete("ZB001", false));
		assertThat(rows).hasSize(5).allSatisfy(row -> {
			assertThat(row.getIsDelete()).isFalse();
			assertThat(row.getDateCreated()).isNotNull();
		});

		JcbdBidding written = new JcbdBidding();
		written.setTimeStartResponse(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-17 09:30:00"));
		assertThat(JSON.toJSONString(written)).contains("\"timeStartResponse\":\"2026-12-17 09:30:00\"");
	}

	@Test
	void codeRulesGiveTheGreatestCodesAndCountOneBiddingsDemands(@Autowired BiddingCodeRuleRepo biddingCodeRule,
			@Autowired BdDemandCodeRuleRepo demandCodeRule) {
		JcbdBidding first = bidding("ZB001");
		demand(first, "XQ001");
		JcbdBidding second = bidding("ZB002");
		demand(second, "XQ002");
		demand(second, "XQ003");
		biddingRepo.saveAll(List.of(second, first));

		assertThat(biddingCodeRule.findMaxBiddingCode()).isEqualTo("ZB002");
		assertThat(demandCodeRule.findMaxDemandCode()).isEqualTo("XQ003");
		assertThat(demandCodeRule.findDemandCountByBid(first.getId())).isEqualTo(1);
		assertThat(demandCodeRule.findDemandCount()).isEqualTo(3L);
	}

	static JcbdBidding bidding(String code) {
		JcbdBidding bidding = new JcbdBidding();
		bidding.setBiddingCode(code);
		bidding.setJcbdBiddingDemands(new ArrayList<>());
		return bidding;
	}

	static JcbdBiddingDemand demand(JcbdBidding bidding, String code) {
		JcbdBiddingDemand demand = new JcbdBiddingDemand();
		demand.setDemandCode(code);
		demand.setJcbdBidding(bidding);
		bidding.getJcbdBiddingDemands().add(demand);
		return demand;
	}

}
