/*
 * Checks the bidding repositories and specifications against the embedded database that
 * @DataJpaTest sets up. Before each test one call saves a live bidding ZB1, with demands,
 * providers, group rows, conformance and responses, together with a deleted bidding ZB9; tests
 * then check derived lookups, soft-delete filtering, specification probes and the code rules on
 * that graph. Each test runs in a transaction rolled back at its end, so rows one test adds are
 * gone in the next and the setup rebuilds the graph each time. Lookups return the very instances
 * the setup saved, which is why assertions compare by identity.
 */
package bidding.model;

import static org.assertj.core.api.Assertions.assertThat;

import bidding.model.po.BiddingStatusCategory;
import bidding.model.po.BiddingStatusTransform;
import bidding.model.po.JcbdBdGroupCheck;
import bidding.model.po.JcbdBdProvider;
import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdBiddingConformance;
import bidding.model.po.JcbdBiddingDemand;
import bidding.model.po.JcbdBiddingDemandResponse;
import bidding.model.po.JcbdBiddingGroupMember;
import bidding.model.po.JcbdBiddingOperationLog;
import bidding.model.po.JcbdBiddingPurchaseLog;
import bidding.model.po.JcbdConformanceCheck;
import bidding.model.po.JcbdDemandAddressNum;
import bidding.model.po.JcbdProviderAddressResponse;
import bidding.model.po.JcbdProviderConformanceResp;
import bidding.model.po.JcbdStoreContacts;
import bidding.model.po.VoteDetail;
import bidding.model.po.base.BaseDomain;
import bidding.model.repository.BdDemandCodeRuleRepo;
import bidding.model.repository.BiddingCodeRuleRepo;
import bidding.model.repository.BiddingStatusCategoryRepo;
import bidding.model.repository.BiddingStatusTransformRepo;
import bidding.model.repository.JcbdBdGroupCheckRepo;
import bidding.model.repository.JcbdBdProviderRepo;
import bidding.model.repository.JcbdBiddingConformanceRepo;
import bidding.model.repository.JcbdBiddingDemandRepo;
import bidding.model.repository.JcbdBiddingDemandRespRepo;
import bidding.model.repository.JcbdBiddingGroupMemberRepo;
import bidding.model.repository.JcbdBiddingOperationLogRepo;
import bidding.model.repository.JcbdBiddingPurcahseLogRepo;
import bidding.model.repository.JcbdBiddingPurchaseLogRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdConformanCheckRepo;
import bidding.model.repository.JcbdDemandAddressNumRepo;
import bidding.model.repository.JcbdProviderAddressRespRepo;
import bidding.model.repository.JcbdProviderConformanceRespRepo;
import bidding.model.repository.JcbdStoreContactsRepo;
import bidding.model.repository.VoteDetailRepo;
import bidding.model.specification.BiddingConformanceCheckSpecification;
import bidding.model.specification.BiddingConformanceSpecification;
import bidding.model.specification.BiddingDemandAddressSpecification;
import bidding.model.specification.BiddingDemandResponseSpecification;
import bidding.model.specification.BiddingDemandSpecification;
import bidding.model.specification.BiddingGroupMemberSpecification;
import bidding.model.specification.BiddingProviderAddRespSpecification;
import bidding.model.specification.BiddingProviderConformanceRespSpec;
import bidding.model.specification.BiddingProviderSpecification;
import bidding.model.specification.BiddingSpecification;
import bidding.model.specification.BiddingStatusTransformSpecification;
import bidding.model.specification.JcbdBiddingOperationLogSpecification;
import bidding.model.specification.JcbdPurchaseLogSpecification;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.persistence.EntityManager;
import javax.persistence.metamodel.EntityType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.boot.test.autoconfigure.orm.jpa.TestEntityManager;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

/**
 * One bidding kept with all its parts by one save, the searches over it, and the rules they rest on.
 */
@DataJpaTest(showSql = false)
class BiddingTest {

	/**
	 * 60 * 60 * 1000 = 3,600,000 milliseconds; the int product fits before it widens to long.
	 */
	static final long HOUR = 60 * 60 * 1000;

	@Autowired
	JcbdBiddingRepo biddingRepo;

	/**
	 * ZB1 as saved in setup; the provider and log helpers read its id and link children to it.
	 */
	JcbdBidding bidding;

	/**
	 * Demand XQ1, the only demand given conformance elements and a provider response.
	 */
	JcbdBiddingDemand demand;

	@BeforeEach
	void keepOneBiddingWithItsParts() {
		// Must be assigned before provider() runs, since that helper links each provider to this
		// field.
		bidding = bidding("ZB1");
		bidding.setStatus("10");
		// Ended an hour ago, so the ended-flag specification with the current time matches ZB1.
		bidding.setTimeEndResponse(new Date(System.currentTimeMillis() - HOUR));
		demand = demand(bidding, "XQ1");
		// P1 has status 1 and P2 status 2; the status lookups and the provider probe rely on that
		// split.
		bidding.setJcbdBdProviders(List.of(provider("P1", "1"), provider("P2", "2")));
		JcbdBdGroupCheck groupCheck = new JcbdBdGroupCheck();
		groupCheck.setGroupMemberId("G1");
		groupCheck.setGroupCheckNo("13800000001");
		groupCheck.setJcbdBidding(bidding);
		bidding.setJcbdBdGroupChecks(List.of(groupCheck));
		JcbdBiddingGroupMember member = new JcbdBiddingGroupMember();
		member.setGroupMemberId("M1");
		member.setEmail("m1@example.com");
		member.setJcbdBidding(bidding);
		bidding.setJcbdBiddingGroupMembers(List.of(member));

		JcbdBiddingConformance conformance = new JcbdBiddingConformance();
		conformance.setJcbdBiddingDemand(demand);
		// The first check names member M1 for P1; the second has no member id, only an email, for
		// P2. The conformance check tests depend on this split.
		conformance.setJcbdConformanceCheck(List.of(check(conformance, "M1", "m1@example.com", "P1"), check(conformance, null, "e2@example.com", "P2")));
		demand.setJcbdBiddingConformances(List.of(conformance));
		JcbdBiddingDemandResponse response = new JcbdBiddingDemandResponse();
		response.setResponseProviderId("P1");
		response.setSku("SKU1");
		response.setJcbdBiddingDemand(demand);
		JcbdProviderAddressResponse addressAnswer = new JcbdProviderAddressResponse();
		addressAnswer.setJcbdBiddingDemandResponse(response);
		response.setJcbdProviderAddressResponses(List.of(addressAnswer));
		JcbdProviderConformanceResp conformanceAnswer = new JcbdProviderConformanceResp();
		conformanceAnswer.setJcbdBiddingDemandResponse(response);
		response.setJcbdProviderConformanceResps(List.of(conformanceAnswer));
		demand.setJcbdBiddingDemandResponses(List.of(response));

		// XQ2 gets no conformance or response, only the purchase log and address row from the
		// loop, so ZB1 ends up with two demands.
		demand(bidding, "XQ2");
		// Runs over ZB1's two demands only, which gives the counts of two purchase logs and two
		// address rows.
		for (JcbdBiddingDemand each : bidding.getJcbdBiddingDemands()) {
			JcbdBiddingPurchaseLog log = new JcbdBiddingPurchaseLog();
			log.setSku("SKU1");
			log.setJcbdBiddingDemand(each);
			each.setJcbdBiddingPurchaseLogs(List.of(log));
			JcbdDemandAddressNum address = new JcbdDemandAddressNum();
			address.setJcbdBiddingDemand(each);
			each.setJcbdDemandAddressNums(List.of(address));
		}
		// ZB9 is the one deleted row; its demand XQ3 keeps its own flag false. Flag-filtered
		// lookups skip ZB9, while the code rules and the count of all demands still see it and
		// XQ3.
		JcbdBidding deleted = bidding("ZB9");
		deleted.setIsDelete(true);
		demand(deleted, "XQ3");
		// One call saves both graphs; the counts in the first test show the child rows are written
		// along with the biddings.
		biddingRepo.saveAll(List.of(bidding, deleted));
	}

	/**
	 * Not static, because it links each provider to the bidding field.
	 */
	JcbdBdProvider provider(String providerId, String status) {
		JcbdBdProvider provider = new JcbdBdProvider();
		provider.setProviderId(providerId);
		provider.setStatus(status);
		provider.setJcbdBidding(bidding);
		return provider;
	}

	/**
	 * Member id, email and provider id may each be null; several probes below leave some of them
	 * out.
	 */
	static JcbdConformanceCheck check(JcbdBiddingConformance conformance, String memberId, String email, String providerId) {
		JcbdConformanceCheck check = new JcbdConformanceCheck();
		check.setBiddingConformance(conformance);
		check.setBiddingGroupMemberId(memberId);
		check.setEmail(email);
		check.setProviderId(providerId);
		return check;
	}

	/**
	 * Starts with a mutable list so demand() can add to it; an immutable List.of would throw on
	 * add.
	 */
	static JcbdBidding bidding(String code) {
		JcbdBidding bidding = new JcbdBidding();
		bidding.setBiddingCode(code);
		bidding.setJcbdBiddingDemands(new ArrayList<>());
		return bidding;
	}

	/**
	 * Links both sides: the back link writes the foreign key, and the list makes the demand
	 * reachable from the bidding when it is saved.
	 */
	static JcbdBiddingDemand demand(JcbdBidding bidding, String code) {
		JcbdBiddingDemand demand = new JcbdBiddingDemand();
		demand.setDemandCode(code);
		demand.setJcbdBidding(bidding);
		bidding.getJcbdBiddingDemands().add(demand);
		return demand;
	}

	@Test
	void oneSaveKeepsTheBiddingWithItsPartsAsLiveRowsWithTheirCreationDate(@Autowired TestEntityManager testEntityManager) throws Exception {
		// Flush writes the pending inserts; clear detaches everything, so the queries below build
		// new objects from the stored rows, creation dates included.
		testEntityManager.flush();
		testEntityManager.clear();
		EntityManager em = testEntityManager.getEntityManager();
		Map<String, Integer> counts = new TreeMap<>();
		List<BaseDomain> rows = new ArrayList<>();
		// Selects every mapped entity type; only types with rows enter the map, and TreeMap sorts
		// them by name so the string comparison below is stable.
		for (EntityType<?> type : em.getMetamodel().getEntities()) {
			List<?> found = em.createQuery("select e from " + type.getName() + " e").getResultList();
			if (!found.isEmpty()) {
				counts.put(type.getName(), found.size());
				// Each entity that has rows must extend BaseDomain, or this cast fails.
				found.forEach(row -> rows.add((BaseDomain) row));
			}
		}

		// Two biddings, ZB1 and ZB9; three demands, XQ1 to XQ3; two purchase logs and two address
		// rows, one per demand of ZB1; two checks; one of every other part. Types with no rows are
		// left out of the map.
		assertThat(counts).hasToString("{JcbdBdGroupCheck=1, JcbdBdProvider=2, JcbdBidding=2, JcbdBiddingConformance=1, JcbdBiddingDemand=3, "
				+ "JcbdBiddingDemandResponse=1, JcbdBiddingGroupMember=1, JcbdBiddingPurchaseLog=2, JcbdConformanceCheck=2, JcbdDemandAddressNum=2, "
				+ "JcbdProviderAddressResponse=1, JcbdProviderConformanceResp=1}");
		// @CreationTimestamp fills the date on insert, so every stored row has one.
		assertThat(rows).allSatisfy(row -> assertThat(row.getDateCreated()).isNotNull());
		// Only ZB9 is deleted; every other row keeps the default false, XQ3 included.
		assertThat(rows).filteredOn(BaseDomain::getIsDelete).hasSize(1);
		JcbdBidding written = new JcbdBidding();
		written.setTimeStartResponse(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-17 09:30:00"));
		// Expects fastjson to write the date as text in the same pattern it was parsed with,
		// seconds included, rather than as a number.
		assertThat(JSON.toJSONString(written)).contains("\"timeStartResponse\":\"2026-12-17 09:30:00\"");
	}

	@Test
	void codeRulesGiveTheGreatestCodesAndCountOneBiddingsDemands(@Autowired BiddingCodeRuleRepo biddingCodeRule,
			@Autowired BdDemandCodeRuleRepo demandCodeRule) {
		// ZB9 wins although it is deleted, so this rule reads deleted rows too; as strings, "ZB9"
		// sorts after "ZB1".
		assertThat(biddingCodeRule.findMaxBiddingCode()).isEqualTo("ZB9");
		assertThat(demandCodeRule.findMaxDemandCode()).isEqualTo("XQ3");
		// ZB1 has two demands; the per-bidding count compares equal to the int 2, while the count
		// over all demands, 3 with XQ3, is a long.
		assertThat(demandCodeRule.findDemandCountByBid(bidding.getId())).isEqualTo(2);
		assertThat(demandCodeRule.findDemandCount()).isEqualTo(3L);
	}

	@Test
	void findsBiddings() {
		// ZB2 is live but has no status and no end time.
		JcbdBidding open = bidding("ZB2");
		biddingRepo.save(open);

		assertThat(biddingRepo.findByBiddingCodeAndIsDelete("ZB1", false)).isSameAs(bidding);
		// The only ZB9 row is deleted, so the lookup returns null rather than throwing.
		assertThat(biddingRepo.findByBiddingCodeAndIsDelete("ZB9", false)).isNull();
		assertThat(biddingRepo.findByIdAndIsDelete(bidding.getId(), false)).isSameAs(bidding);
		assertThat(biddingRepo.findAllByIsDelete(false)).containsExactlyInAnyOrder(bidding, open);
		// The in-list lookup keeps ZB1 and drops the deleted ZB9.
		assertThat(biddingRepo.findByBiddingCodeInAndIsDelete(List.of("ZB1", "ZB9"), false)).containsExactly(bidding);
		JcbdBidding probe = new JcbdBidding();
		probe.setBiddingCode("ZB1");
		probe.setStatus("10");
		// Code and status together match ZB1 only; ZB2 has no status set.
		assertThat(biddingRepo.findAll(new BiddingSpecification<>(probe))).containsExactly(bidding);
	}

	@Test
	void biddingSpecificationsEndedFlagKeepsBiddingsWhoseResponseEndedBeforeTheGivenTime() {
		JcbdBidding open = bidding("ZB2");
		// ZB2's response period ends an hour from now, so it has not ended yet.
		open.setTimeEndResponse(new Date(System.currentTimeMillis() + HOUR));
		biddingRepo.save(open);

		BiddingSpecification<JcbdBidding> ended = new BiddingSpecification<>(new JcbdBidding());
		ended.setBiddingEndFlag(true);
		ended.setCurrentTime(new Date());
		// Only ZB1 comes back: ZB2 is still open, and ZB9, deleted and without an end time, is
		// left out as well.
		assertThat(biddingRepo.findAll(ended)).containsExactly(bidding);
	}

	@Test
	void aSpecificationWithoutProbeRestrictsNothingAndOneWithAProbeLeavesOutDeletedRows(@Autowired JcbdBiddingDemandRepo demandRepo) {
		// Changed on the managed object without a save; Hibernate's automatic flush writes it
		// before the queries below read the table.
		demand.setIsDelete(true);

		// With no probe, no filter applies at all, so the now deleted XQ1 is counted among the
		// three.
		assertThat(demandRepo.findAll(new BiddingDemandSpecification<>())).hasSize(3);
		// An empty probe still leaves out deleted rows: XQ1 drops out, while XQ3 stays because its
		// own flag is false.
		assertThat(demandRepo.findAll(new BiddingDemandSpecification<>(new JcbdBiddingDemand())))
				.extracting(JcbdBiddingDemand::getDemandCode).containsExactlyInAnyOrder("XQ2", "XQ3");
	}

	@Test
	void findsABiddingsDemands(@Autowired JcbdBiddingDemandRepo demandRepo) {
		String biddingId = bidding.getId();

		assertThat(demandRepo.findByDemandCodeAndIsDelete("XQ1", false)).isSameAs(demand);
		assertThat(demandRepo.findByIdAndIsDelete(demand.getId(), false)).isSameAs(demand);
		assertThat(demandRepo.findByDemandCodeAndJcbdBiddingIdAndIsDelete("XQ1", biddingId, false)).isSameAs(demand);
		assertThat(demandRepo.findByJcbdBiddingIdAndIsDelete(biddingId, false)).hasSize(2);
		// A page of size 1: the total still reports both demands, but the content holds one.
		Page<JcbdBiddingDemand> page = demandRepo.findByJcbdBiddingIdAndIsDelete(biddingId, false, PageRequest.of(0, 1));
		assertThat(page.getTotalElements()).isEqualTo(2);
		assertThat(page.getContent()).hasSize(1);
		JcbdBiddingDemand probe = new JcbdBiddingDemand();
		probe.setDemandCode("XQ2");
		probe.setJcbdBidding(bidding);
		// Code and bidding together narrow the search to XQ2.
		assertThat(demandRepo.findAll(new BiddingDemandSpecification<>(probe))).extracting(JcbdBiddingDemand::getDemandCode).containsExactly("XQ2");
	}

	@Test
	void findsInvitedProvidersAndTheirStoreContacts(@Autowired JcbdBdProviderRepo providerRepo, @Autowired JcbdStoreContactsRepo contactsRepo) {
		// Index 0 is P1, in the order the setup built the list.
		JcbdBdProvider provider = bidding.getJcbdBdProviders().get(0);
		JcbdStoreContacts contacts = new JcbdStoreContacts();
		contacts.setJcbdBdProvider(provider);
		contactsRepo.save(contacts);

		assertThat(providerRepo.findByJcbdBiddingBiddingCodeAndIsDelete("ZB1", false)).hasSize(2);
		assertThat(providerRepo.findByJcbdBiddingBiddingCodeAndProviderIdAndIsDelete("ZB1", "P1", false)).isSameAs(provider);
		assertThat(providerRepo.findFirstByProviderIdAndIsDelete("P1", false)).isSameAs(provider);
		assertThat(providerRepo.findByJcbdBiddingIdAndProviderIdAndIsDelete(bidding.getId(), "P1", false)).isSameAs(provider);
		// Status 1 belongs to P1 only.
		assertThat(providerRepo.findByJcbdBiddingBiddingCodeAndStatusAndIsDelete("ZB1", "1", false)).containsExactly(provider);
		assertThat(providerRepo.findByIdAndIsDelete(provider.getId(), false)).isSameAs(provider);
		JcbdBdProvider probe = new JcbdBdProvider();
		probe.setJcbdBidding(bidding);
		probe.setStatus("2");
		// The probe's bidding and status 2 select P2.
		assertThat(providerRepo.findAll(new BiddingProviderSpecification<>(probe))).extracting(JcbdBdProvider::getProviderId).containsExactly("P2");
		assertThat(contactsRepo.findByJcbdBdProviderIdAndIsDelete(provider.getId(), false)).containsExactly(contacts);
	}

	@Test
	void findsTheGroupSupervisorsDrawnForABidding(@Autowired JcbdBdGroupCheckRepo groupCheckRepo) {
		JcbdBdGroupCheck groupCheck = bidding.getJcbdBdGroupChecks().get(0);

		assertThat(groupCheckRepo.findByGroupMemberIdAndJcbdBiddingBiddingCode("G1", "ZB1")).isSameAs(groupCheck);
		// The drawn number lookup returns a list, while the member id lookup returns a single row.
		assertThat(groupCheckRepo.findByJcbdBiddingBiddingCodeAndGroupCheckNo("ZB1", "13800000001")).containsExactly(groupCheck);
	}

	@Test
	void findsVotingMembersAndTheirVotes(@Autowired JcbdBiddingGroupMemberRepo memberRepo, @Autowired VoteDetailRepo voteRepo) {
		JcbdBiddingGroupMember member = bidding.getJcbdBiddingGroupMembers().get(0);
		String biddingId = bidding.getId();
		VoteDetail vote = new VoteDetail();
		vote.setVoteNo("V1");
		// The vote's business identifier holds the bidding id, which is how the vote lookups tie
		// votes to ZB1.
		vote.setBusinessIdentifying(biddingId);
		vote.setVoteMemberId("M1");
		voteRepo.save(vote);

		assertThat(memberRepo.findByGroupMemberIdAndJcbdBiddingIdAndIsDelete("M1", biddingId, false)).isSameAs(member);
		assertThat(memberRepo.findByEmailAndJcbdBiddingIdAndIsDelete("m1@example.com", biddingId, false)).isSameAs(member);
		assertThat(memberRepo.findFirstByGroupMemberIdAndIsDelete("M1", false)).isSameAs(member);
		JcbdBiddingGroupMember probe = new JcbdBiddingGroupMember();
		probe.setEmail("m1@example.com");
		// The probe's bidding is a fresh, unsaved object with only the code ZB1 and no id, not the
		// saved bidding; the member is still found.
		probe.setJcbdBidding(bidding("ZB1"));
		assertThat(memberRepo.findAll(new BiddingGroupMemberSpecification<>(probe))).containsExactly(member);
		assertThat(voteRepo.findByVoteNoAndBusinessIdentifyingAndIsDelete("V1", biddingId, false)).containsExactly(vote);
		assertThat(voteRepo.findByBusinessIdentifyingAndIsDelete(biddingId, false)).containsExactly(vote);
		assertThat(voteRepo.findByBusinessIdentifyingAndVoteMemberIdAndIsDelete(biddingId, "M1", false)).containsExactly(vote);
		assertThat(voteRepo.findByVoteNoAndVoteMemberIdAndIsDelete("V1", "M1", false)).isSameAs(vote);
	}

	@Test
	void findsADemandsConformanceElementsAndTheExpertsChecks(@Autowired JcbdBiddingConformanceRepo conformanceRepo,
			@Autowired JcbdConformanCheckRepo checkRepo) {
		JcbdBiddingConformance conformance = demand.getJcbdBiddingConformances().get(0);
		String conformanceId = conformance.getId();

		assertThat(conformanceRepo.findByJcbdBiddingDemandDemandCodeAndIsDelete("XQ1", false)).containsExactly(conformance);
		JcbdBiddingConformance probe = new JcbdBiddingConformance();
		probe.setJcbdBiddingDemand(demand);
		assertThat(conformanceRepo.findAll(new BiddingConformanceSpecification<>(probe))).containsExactly(conformance);
		// P1's check is the one that also names member M1.
		assertThat(checkRepo.findByProviderId("P1")).extracting(JcbdConformanceCheck::getEmail).containsExactly("m1@example.com");
		assertThat(checkRepo.findByBiddingConformanceId(conformanceId)).hasSize(2);
		// P2's check is the one made with an email only.
		assertThat(checkRepo.findByProviderIdAndBiddingConformanceId("P2", conformanceId)).extracting(JcbdConformanceCheck::getEmail).containsExactly("e2@example.com");
		// Member and provider are set and the email is left null; the P1 check is found.
		JcbdConformanceCheck checkProbe = check(conformance, "M1", null, "P1");
		assertThat(checkRepo.findAll(new BiddingConformanceCheckSpecification<>(checkProbe))).extracting(JcbdConformanceCheck::getProviderId).containsExactly("P1");
	}

	@Test
	void conformanceCheckSpecificationMatchesEmailOnlyWhenNoMemberIdIsGiven(@Autowired JcbdConformanCheckRepo checkRepo) {
		JcbdConformanceCheck byMember = check(null, "M1", "e2@example.com", null);
		JcbdConformanceCheck byEmail = check(null, null, "e2@example.com", null);
		JcbdConformanceCheck byProviderOnly = check(null, null, null, "P2");

		// Member M1 together with the email of the second check still finds P1's check, so a given
		// member id decides and the email is not used.
		assertThat(checkRepo.findAll(new BiddingConformanceCheckSpecification<>(byMember))).extracting(JcbdConformanceCheck::getProviderId).containsExactly("P1");
		// With no member id, the email decides and finds P2's check.
		assertThat(checkRepo.findAll(new BiddingConformanceCheckSpecification<>(byEmail))).extracting(JcbdConformanceCheck::getProviderId).containsExactly("P2");
		// With neither member nor email, the provider alone selects the P2 check.
		assertThat(checkRepo.findAll(new BiddingConformanceCheckSpecification<>(byProviderOnly))).extracting(JcbdConformanceCheck::getEmail).containsExactly("e2@example.com");
	}

	@Test
	void findsProvidersResponsesWithTheirAddressAndConformanceAnswers(@Autowired JcbdBiddingDemandRespRepo responseRepo,
			@Autowired JcbdProviderAddressRespRepo addressRepo, @Autowired JcbdProviderConformanceRespRepo conformanceRepo) {
		JcbdBiddingDemandResponse response = demand.getJcbdBiddingDemandResponses().get(0);

		assertThat(responseRepo.findByJcbdBiddingDemandIdAndResponseProviderIdAndIsDelete(demand.getId(), "P1", false)).isSameAs(response);
		assertThat(responseRepo.findByJcbdBiddingDemandIdAndIsDelete(demand.getId(), false)).containsExactly(response);
		// This lookup takes no delete flag, unlike the two above.
		assertThat(responseRepo.findByResponseProviderIdAndSku("P1", "SKU1")).isSameAs(response);
		JcbdBiddingDemandResponse probe = new JcbdBiddingDemandResponse();
		probe.setJcbdBiddingDemand(demand);
		probe.setResponseProviderId("P1");
		assertThat(responseRepo.findAll(new BiddingDemandResponseSpecification<>(probe))).containsExactly(response);
		JcbdProviderAddressResponse addressProbe = new JcbdProviderAddressResponse();
		addressProbe.setJcbdBiddingDemandResponse(response);
		assertThat(addressRepo.findAll(new BiddingProviderAddRespSpecification<>(addressProbe))).containsExactlyElementsOf(response.getJcbdProviderAddressResponses());
		JcbdProviderConformanceResp conformanceProbe = new JcbdProviderConformanceResp();
		conformanceProbe.setJcbdBiddingDemandResponse(response);
		assertThat(conformanceRepo.findAll(new BiddingProviderConformanceRespSpec<>(conformanceProbe))).containsExactlyElementsOf(response.getJcbdProviderConformanceResps());
	}

	@Test
	void findsADemandsDeliveryAddressRows(@Autowired JcbdDemandAddressNumRepo addressRepo) {
		JcbdDemandAddressNum probe = new JcbdDemandAddressNum();
		probe.setJcbdBiddingDemand(demand);

		// Matches XQ1's single address row built in the setup loop.
		assertThat(addressRepo.findAll(new BiddingDemandAddressSpecification<>(probe))).containsExactlyElementsOf(demand.getJcbdDemandAddressNums());
	}

	@Test
	void findsADemandsPurchaseQuantityLog(@Autowired JcbdBiddingPurcahseLogRepo purcahseLogRepo, @Autowired JcbdBiddingPurchaseLogRepo purchaseLogRepo) {
		// XQ1 carries one purchase log; both repositories read that same row.
		List<JcbdBiddingPurchaseLog> logs = demand.getJcbdBiddingPurchaseLogs();

		assertThat(purcahseLogRepo.findByJcbdBiddingDemandIdAndIsDelete(demand.getId(), false)).containsExactlyElementsOf(logs);
		JcbdBiddingPurchaseLog probe = new JcbdBiddingPurchaseLog();
		probe.setSku("SKU1");
		probe.setJcbdBiddingDemand(demand);
		assertThat(purchaseLogRepo.findAll(new JcbdPurchaseLogSpecification<>(probe))).containsExactlyElementsOf(logs);
	}

	@Test
	void findsABiddingsOperationLogByOneOperator(@Autowired JcbdBiddingOperationLogRepo logRepo) {
		// Two logs of ZB1 by two different operators, each stamped with the current time.
		logRepo.saveAll(List.of(log("发起招标", "Zhang"), log("确认中标结果", "Zhou")));

		assertThat(logRepo.findByBiddingId(bidding.getId())).hasSize(2);
		// No content is set and the time is an hour before the logs were stamped; only the first
		// operator's log comes back.
		JcbdBiddingOperationLog probe = log(null, "Zhang");
		probe.setOperationTime(new Date(System.currentTimeMillis() - HOUR));
		assertThat(logRepo.findAll(new JcbdBiddingOperationLogSpecification<>(probe))).extracting(JcbdBiddingOperationLog::getOperatorName).containsExactly("Zhang");
	}

	@Test
	void operationLogContentFilterMatchesAPartOfTheText(@Autowired JcbdBiddingOperationLogRepo logRepo) {
		logRepo.saveAll(List.of(log("发起招标", "Zhang"), log("确认中标结果", "Zhang")));

		// The probe holds only a fragment of the second log's content; both logs share one
		// operator, so the content alone must tell them apart.
		JcbdBiddingOperationLog probe = log("中标", null);
		// log() stamps the current time, so it is cleared here to keep time out of the filter.
		probe.setOperationTime(null);
		assertThat(logRepo.findAll(new JcbdBiddingOperationLogSpecification<>(probe))).extracting(JcbdBiddingOperationLog::getOperationContent).containsExactly("确认中标结果");
	}

	/**
	 * Uses the id of the bidding saved in setup, so it is valid only after the setup has run.
	 */
	JcbdBiddingOperationLog log(String content, String operatorName) {
		JcbdBiddingOperationLog log = new JcbdBiddingOperationLog();
		log.setBiddingId(bidding.getId());
		log.setOperationContent(content);
		log.setOperationTime(new Date());
		log.setOperatorName(operatorName);
		return log;
	}

	@Test
	void givesTheNextStatusForACurrentStatusAndOperation(@Autowired BiddingStatusCategoryRepo categoryRepo,
			@Autowired BiddingStatusTransformRepo transformRepo) {
		BiddingStatusCategory category = new BiddingStatusCategory();
		category.setBiddingCategoryCode("BIDDING");
		// Saved first so its generated id exists before the transforms store it.
		categoryRepo.save(category);
		List<BiddingStatusTransform> transforms = new ArrayList<>();
		// Each row is current status, operation, next status: from 10, PUBLISH leads to 20 and
		// CANCEL to 90; from 20, PUBLISH leads to 30.
		for (String[] row : new String[][] {{"10", "PUBLISH", "20"}, {"10", "CANCEL", "90"}, {"20", "PUBLISH", "30"}}) {
			BiddingStatusTransform transform = new BiddingStatusTransform();
			transform.setBiddingStatusCategoryId(category.getId());
			transform.setCurrentStatus(row[0]);
			transform.setOperationCode(row[1]);
			transform.setNextStatus(row[2]);
			transforms.add(transform);
		}
		transformRepo.saveAll(transforms);

		BiddingStatusCategory found = categoryRepo.findByBiddingCategoryCode("BIDDING");
		assertThat(found).isSameAs(category);
		BiddingStatusTransform probe = new BiddingStatusTransform();
		probe.setBiddingStatusCategoryId(found.getId());
		probe.setCurrentStatus("10");
		probe.setOperationCode("PUBLISH");
		// Both keys are needed for a single answer: status 10 alone matches two rows, and PUBLISH
		// alone also matches two; together they give 20.
		assertThat(transformRepo.findAll(new BiddingStatusTransformSpecification<>(probe))).extracting(BiddingStatusTransform::getNextStatus).containsExactly("20");
	}

}
