/*
 * Tests the bidding order model's repositories and search specifications against one fixture that
 * keepTwoBiddingsWithOrders rebuilds before every test: two biddings with one order each, a
 * temporary order on the first, and three mall orders each carrying one item. Each test queries
 * that fixture through a derived finder, an update query or a Specification built from a probe
 * entity or a search form, sometimes after saving extra rows of its own. Because of @DataJpaTest,
 * each test runs in a transaction that is rolled back afterwards, so rows saved by one test never
 * reach another.
 */
package bidding.model;

import static bidding.model.BiddingTest.bidding;
import static org.assertj.core.api.Assertions.assertThat;

import bidding.model.dto.BiddingOrderMangerModelDto;
import bidding.model.dto.BiddingOrderResultModelDto;
import bidding.model.dto.BiddingSupplierOrderManagerModelDto;
import bidding.model.po.JcbdBdSkuCheck;
import bidding.model.po.JcbdBidding;
import bidding.model.po.JcbdBiddingOrderItem;
import bidding.model.po.JcbdMallOrder;
import bidding.model.po.JcbdOrder;
import bidding.model.po.JcbdRoleOperation;
import bidding.model.po.JcbdTempGoods;
import bidding.model.po.JcbdTempOrder;
import bidding.model.po.MallAttachment;
import bidding.model.repository.JcbdBdSkuCheckRepo;
import bidding.model.repository.JcbdBiddingOrderItemRepo;
import bidding.model.repository.JcbdBiddingRepo;
import bidding.model.repository.JcbdMallOrderRepo;
import bidding.model.repository.JcbdOrderRepo;
import bidding.model.repository.JcbdRoleOperationRepo;
import bidding.model.repository.JcbdTempGoodsRepo;
import bidding.model.repository.JcbdTempOrderRepo;
import bidding.model.repository.MallAttachmentRepo;
import bidding.model.specification.BiddingOperativeBuySpecification;
import bidding.model.specification.BiddingOrderManagerSpecification;
import bidding.model.specification.BiddingOrderResultSpecification;
import bidding.model.specification.BiddingSupplierOrderManagerSpecification;
import bidding.model.specification.JcbdMallOrderSpecification;
import bidding.model.specification.JcbdOrderSpecification;

import java.util.Date;
import java.util.List;

import member.model.shop.MemberAddress;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.boot.test.autoconfigure.orm.jpa.TestEntityManager;
import org.springframework.data.jpa.repository.support.SimpleJpaRepository;

/**
 * Orders and mall orders of two biddings, the order searches, and the remaining repositories.
 */
@DataJpaTest(showSql = false)
class OrderTest {

	/**
	 * One hour either side of the moment the test instance is built, so a date range from before
	 * to after includes every timestamp set during setup.
	 */
	final Date before = new Date(System.currentTimeMillis() - BiddingTest.HOUR);

	final Date after = new Date(System.currentTimeMillis() + BiddingTest.HOUR);

	/**
	 * Used to clear the persistence context, so later reads load rows from the database instead of
	 * returning instances already in memory.
	 */
	@Autowired
	TestEntityManager em;

	@Autowired
	JcbdMallOrderRepo mallOrderRepo;

	JcbdBidding first;

	JcbdOrder firstOrder;

	JcbdOrder secondOrder;

	JcbdMallOrder m1;

	JcbdMallOrder m2;

	JcbdMallOrder m3;

	@BeforeEach
	void keepTwoBiddingsWithOrders(@Autowired JcbdBiddingRepo biddingRepo) {
		// buyer1 is the member id the buyer search below uses to reach m1 and m2; only this
		// bidding gets a temporary order.
		first = bidding("ZB1");
		first.setOperatorId("buyer1");
		firstOrder = order(first, "BO1");
		JcbdTempOrder tempOrder = new JcbdTempOrder();
		tempOrder.setJcbdBidding(first);
		first.setJcbdTempOrders(List.of(tempOrder));
		JcbdBidding second = bidding("ZB2");
		second.setOperatorId("buyer2");
		secondOrder = order(second, "BO2");
		// Orders and the temporary order are never saved on their own, so the finders below rely
		// on them being saved together with their bidding.
		biddingRepo.saveAll(List.of(first, second));

		// m1 is the only mall order with a confirm time and, along with m3, the only one with a
		// supplier status; m1 and m2 share provider P1 and SKU1.
		m1 = mallOrder(firstOrder, "MO1", "1", "S1", "P1", "SKU1");
		m1.setConfirmOrderTime(new Date());
		m2 = mallOrder(firstOrder, "MO2", "2", null, "P1", "SKU1");
		m3 = mallOrder(secondOrder, "MO3", "1", "S1", "P2", "SKU2");
		mallOrderRepo.saveAll(List.of(m1, m2, m3));
	}

	/**
	 * Links both sides of the relation and replaces the bidding's order list with a one-element
	 * list, so a second call for the same bidding would keep only the newer order.
	 */
	static JcbdOrder order(JcbdBidding bidding, String bdOrderNo) {
		JcbdOrder order = new JcbdOrder();
		order.setBdOrderNo(bdOrderNo);
		order.setJcbdBidding(bidding);
		bidding.setJcbdOrders(List.of(order));
		return order;
	}

	/**
	 * Each mall order gets exactly one item with the given SKU, with its back-reference set, so
	 * items are persisted through their mall order.
	 */
	static JcbdMallOrder mallOrder(JcbdOrder order, String orderNo, String status, String supplierOrderStatus, String providerId, String sku) {
		JcbdMallOrder mallOrder = new JcbdMallOrder();
		mallOrder.setJcbdOrder(order);
		mallOrder.setOrderNo(orderNo);
		mallOrder.setStatus(status);
		mallOrder.setSupplierOrderStatus(supplierOrderStatus);
		mallOrder.setProviderId(providerId);
		JcbdBiddingOrderItem item = new JcbdBiddingOrderItem();
		item.setSku(sku);
		item.setJcbdMallOrder(mallOrder);
		mallOrder.setJcbdBiddingOrderItems(List.of(item));
		return mallOrder;
	}

	@Test
	void findsABiddingsOrdersAndMallOrdersWithTheirItems(@Autowired JcbdOrderRepo orderRepo, @Autowired JcbdBiddingOrderItemRepo itemRepo) {
		// Each probe sets only its association; the single expected result shows that the probe's
		// null fields do not narrow the match.
		JcbdOrder orderProbe = new JcbdOrder();
		orderProbe.setJcbdBidding(first);
		JcbdMallOrder mallOrderProbe = new JcbdMallOrder();
		mallOrderProbe.setJcbdOrder(secondOrder);

		// isSameAs holds because the finder returns the instance already managed in this
		// transaction.
		assertThat(orderRepo.findByBdOrderNo("BO1")).isSameAs(firstOrder);
		assertThat(orderRepo.findByJcbdBiddingId(first.getId())).containsExactly(firstOrder);
		assertThat(orderRepo.findAll(new JcbdOrderSpecification<>(orderProbe))).containsExactly(firstOrder);
		// Nothing in setup sets isDelete, so these finds rely on new mall orders counting as not
		// deleted.
		assertThat(mallOrderRepo.findByJcbdOrderIdAndIsDelete(firstOrder.getId(), false)).containsExactlyInAnyOrder(m1, m2);
		assertThat(mallOrderRepo.findByOrderNoAndIsDelete("MO1", false)).isSameAs(m1);
		assertThat(mallOrderRepo.findByOrderNoInAndIsDelete(List.of("MO1", "MO3"), false)).containsExactlyInAnyOrder(m1, m3);
		assertThat(mallOrderRepo.findByOrderNo("MO2")).isSameAs(m2);
		assertThat(mallOrderRepo.findAll(new JcbdMallOrderSpecification<>(mallOrderProbe))).containsExactly(m3);
		// SKU1 appears twice because m1 and m2 each carry one item with that SKU.
		assertThat(itemRepo.findAll()).extracting(JcbdBiddingOrderItem::getSku).containsExactlyInAnyOrder("SKU1", "SKU1", "SKU2");
	}

	@Test
	void changesAMallOrdersStatusInTheDatabase() {
		mallOrderRepo.updateStatusAndSupplierStatus(m1.getId(), "3", "S3");
		mallOrderRepo.updateOrderStatus("MO2", "4");
		// The update queries change rows without touching managed instances; without clearing,
		// findByOrderNo would return m1 still holding status 1.
		em.clear();

		JcbdMallOrder changed = mallOrderRepo.findByOrderNo("MO1");
		assertThat(changed.getStatus() + "/" + changed.getSupplierOrderStatus()).isEqualTo("3/S3");
		assertThat(mallOrderRepo.findByOrderNo("MO2").getStatus()).isEqualTo("4");
	}

	@Test
	void buyersOrderSearchFiltersByBuyerCodeOrderNumberStatusAndDates() {
		BiddingOrderMangerModelDto form = new BiddingOrderMangerModelDto();
		form.setMemeberId("buyer1");
		// buyer1 alone matches both mall orders of the first bidding.
		assertThat(mallOrderRepo.findAll(new BiddingOrderManagerSpecification<>(form))).containsExactlyInAnyOrder(m1, m2);

		form.setBiddingCode("ZB1");
		form.setOrderNo("MO1");
		form.setStatus("1");
		form.setOrderStartTime(before);
		form.setOrderEndTime(after);
		form.setConfStartTime(before);
		form.setConfEndTime(after);
		// All of the filters match m1: code ZB1, number MO1, status 1, and its confirm time lies
		// inside the before-to-after window, which m2 lacks.
		assertThat(mallOrderRepo.findAll(new BiddingOrderManagerSpecification<>(form))).containsExactly(m1);
		// With the confirm range now ending an hour ago, m1's confirm time falls outside it and
		// nothing matches.
		form.setConfEndTime(before);
		assertThat(mallOrderRepo.findAll(new BiddingOrderManagerSpecification<>(form))).isEmpty();
	}

	@Test
	void suppliersOrderSearchFiltersThroughTheItemsAndNeverListsAnOrderWithoutSupplierStatus() {
		BiddingSupplierOrderManagerModelDto form = new BiddingSupplierOrderManagerModelDto();
		form.setProviderId("P1");
		// P1 is the provider of both m1 and m2, but m2 has no supplier status, so only m1 is
		// listed.
		assertThat(mallOrderRepo.findAll(new BiddingSupplierOrderManagerSpecification<>(form))).containsExactly(m1);

		form.setBiddingCode("ZB1");
		form.setGoodsCode("SKU1");
		form.setStatus("S1");
		form.setOrderStartTime(before);
		form.setOrderEndTime(after);
		assertThat(mallOrderRepo.findAll(new BiddingSupplierOrderManagerSpecification<>(form))).containsExactly(m1);
		// SKU2 belongs only to m3, which sits under bidding ZB2, so the ZB1 filter leaves nothing.
		form.setGoodsCode("SKU2");
		assertThat(mallOrderRepo.findAll(new BiddingSupplierOrderManagerSpecification<>(form))).isEmpty();
	}

	@Test
	void listsTheOrderResultOfABidding() {
		BiddingOrderResultModelDto form = new BiddingOrderResultModelDto();
		form.setBiddingCode("ZB2");

		// ZB2 owns only the second order, whose single mall order is m3.
		assertThat(mallOrderRepo.findAll(new BiddingOrderResultSpecification<>(form))).containsExactly(m3);
	}

	@Test
	void findsTemporaryOrdersAndGoods(@Autowired JcbdTempOrderRepo tempOrderRepo, @Autowired JcbdTempGoodsRepo goodsRepo) {
		for (String sku : new String[] {"SKU1", "SKU2", "SKU3"}) {
			JcbdTempGoods goods = new JcbdTempGoods();
			goods.setSku(sku);
			goodsRepo.save(goods);
		}

		assertThat(tempOrderRepo.findByJcbdBiddingBiddingCodeAndIsDelete("ZB1", false)).containsExactlyElementsOf(first.getJcbdTempOrders());
		// SKU9 was never saved and is simply left out of the result.
		assertThat(goodsRepo.findBySkuIn(List.of("SKU1", "SKU3", "SKU9"))).extracting(JcbdTempGoods::getSku).containsExactlyInAnyOrder("SKU1", "SKU3");
	}

	@Test
	void givesTheOperationsOfARoleInShowIndexOrder(@Autowired JcbdRoleOperationRepo operationRepo) {
		// Saved out of showIndex order, so any ordering in the results comes from the query: BUYER
		// active at 2 and 1, BUYER status 0 at 3, SUPPLIER active at 4.
		operationRepo.saveAll(List.of(operation("BUYER", "1", 2), operation("BUYER", "1", 1), operation("BUYER", "0", 3), operation("SUPPLIER", "1", 4)));

		assertThat(operationRepo.findByRoleCodeAndStatusOrderByShowIndex("BUYER", "1")).extracting(JcbdRoleOperation::getShowIndex).containsExactly(1, 2);
		// This finder does not filter on status, so the inactive BUYER operation at index 3 is
		// included.
		assertThat(operationRepo.findByRoleCodeInOrderByShowIndex(List.of("BUYER"))).extracting(JcbdRoleOperation::getShowIndex).containsExactly(1, 2, 3);
		assertThat(operationRepo.findByRoleCodeAndStatusAndModuleAndIsDeleteOrderByShowIndex("BUYER", "1", "bidding", false))
				.extracting(JcbdRoleOperation::getShowIndex).containsExactly(1, 2);
		// Three rows are active in module bidding: the two active BUYER ones plus the SUPPLIER
		// one.
		assertThat(operationRepo.findByStatusAndModuleAndIsDelete("1", "bidding", false)).hasSize(3);
	}

	static JcbdRoleOperation operation(String roleCode, String status, int showIndex) {
		JcbdRoleOperation operation = new JcbdRoleOperation();
		operation.setRoleCode(roleCode);
		operation.setStatus(status);
		operation.setModule("bidding");
		operation.setShowIndex(showIndex);
		return operation;
	}

	@Test
	void findsTheAttachmentsOfARecord(@Autowired MallAttachmentRepo attachmentRepo) {
		MallAttachment live = attachment("BID");
		MallAttachment deleted = attachment("ORDER");
		// Both attachments share correlation R1 and differ in business code and deletion flag.
		deleted.setIsDelete(true);
		attachmentRepo.saveAll(List.of(live, deleted));

		assertThat(attachmentRepo.findByAttachmentCorrelationAndIsDelete("R1", false)).containsExactly(live);
		// This finder does not filter on deletion, so the deleted attachment is still returned.
		assertThat(attachmentRepo.findByAttachmentCorrelationAndBusinessCode("R1", "ORDER")).containsExactly(deleted);
	}

	static MallAttachment attachment(String businessCode) {
		MallAttachment attachment = new MallAttachment();
		attachment.setAttachmentCorrelation("R1");
		attachment.setBusinessCode(businessCode);
		return attachment;
	}

	@Test
	void keepsSkuCheckRows(@Autowired JcbdBdSkuCheckRepo skuCheckRepo) {
		// The id is assigned on save; flushing and then clearing makes findById read the stored
		// row.
		String id = skuCheckRepo.saveAndFlush(new JcbdBdSkuCheck()).getId();
		em.clear();

		assertThat(skuCheckRepo.findById(id)).isPresent();
	}

	@Test
	void operativeBuyFilterMatchesEveryGivenAddressField() {
		// MemberAddress is queried through a SimpleJpaRepository built on the test entity manager,
		// which lets the specification run without a repository interface.
		SimpleJpaRepository<MemberAddress, String> addressRepo = new SimpleJpaRepository<>(MemberAddress.class, em.getEntityManager());
		MemberAddress home = address("1101", "Li");
		addressRepo.saveAll(List.of(home, address("1102", "Li"), address("1101", "Wang")));

		// The probe equals home field for field, while each of the other two addresses differs in
		// city code or username, so only home matches.
		MemberAddress probe = address("1101", "Li");
		assertThat(addressRepo.findAll(new BiddingOperativeBuySpecification<>(probe))).containsExactly(home);
	}

	/**
	 * Area and town codes are built from the city code, for example 1101 gives 110101 and
	 * 11010101, so addresses with different cities also differ in these.
	 */
	static MemberAddress address(String cityCode, String username) {
		MemberAddress address = new MemberAddress();
		address.setProvinceCode("11");
		address.setCityCode(cityCode);
		address.setAreaCode(cityCode + "01");
		address.setTownCode(cityCode + "0101");
		address.setUsername(username);
		address.setTel("13800000001");
		address.setDetailaddress("1 Main Street");
		return address;
	}

}
