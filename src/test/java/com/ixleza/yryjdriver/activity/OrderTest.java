/*
 * Robolectric tests of the order list, an order's detail, deleting it and paying it again, against
 * a seeded backend of one finished and one unpaid order. orders opens the list, filtered to unpaid
 * ones through the waitPay extra when asked, and waits for rows. unpaidDetail opens the unpaid
 * order's detail from that filtered list, and goOn taps pay on a detail and builds the payment
 * screen from the Intent it started. Payment replies are set through PayTask.answerNext and
 * answerNextPay before the tap they answer.
 */
package com.ixleza.yryjdriver.activity;

import static com.ixleza.yryjdriver.activity.BuyServiceTest.tap;
import static com.ixleza.yryjdriver.activity.BuyServiceTest.text;
import static com.ixleza.yryjdriver.activity.PaymentTest.dialogSaying;
import static com.ixleza.yryjdriver.activity.PaymentTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;
import com.ixleza.yryjdriver.view.MyListView;
import com.ixleza.yryjdriver.wxapi.WXPayEntryActivity;

import backend.Backend;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The orders (seed: o1 finished, o2 待支付 with ￥20 balance and 100 points), an order's detail, deleting it and paying it again. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	@Test
	public void theOrdersListsAllWhileWaitPayListsTheUnpaidOnes() throws Exception {
		TestBackend.start();
		TestDriver.logIn();
		OrderActivity all = orders(false);
		// Both seeded orders show, the finished one as the second row.
		assertEquals(2, all.recyclerView.getChildCount());
		assertEquals(View.VISIBLE, all.notifyView.getVisibility());
		View paid = all.recyclerView.getChildAt(1);
		assertEquals("已完成", text(paid.findViewById(R.id.item_order_status)));
		assertEquals("￥25.00", text(paid.findViewById(R.id.item_order_pay)));
		paid.findViewById(R.id.item_order_root).performClick();
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
		// A finished order's detail hides both pay and delete.
		assertEquals(View.GONE, detail.findViewById(R.id.activity_order_detail_ok).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.activity_order_detail_delete).getVisibility());

		OrderActivity waitPay = orders(true);
		assertEquals(1, waitPay.recyclerView.getChildCount());
		assertEquals("待支付订单", text(waitPay.findViewById(R.id.activity_title)));
		assertEquals("待支付", text(waitPay.recyclerView.getChildAt(0).findViewById(R.id.item_order_status)));
	}

	@Test
	public void anUnpaidOrderIsDeletedFromItsDetailAndGivesBackBalanceAndCredit() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		OrderDetailActivity detail = unpaidDetail();
		// ￥186.00 to pay plus ￥20.00 from the balance gives the ￥206.00 total.
		assertEquals("￥186.00", text(detail.findViewById(R.id.activity_order_detail_pay)));
		assertEquals("￥20.00", text(detail.findViewById(R.id.activity_order_detail_prepay)));
		assertEquals("￥206.00", text(detail.findViewById(R.id.activity_order_detail_total_fee)));
		assertTrue(text(detail.findViewById(R.id.activity_order_detail_notify)).contains("15分钟后自动取消"));
		detail.findViewById(R.id.activity_order_detail_delete).performClick();
		TestBackend.waitFor(detail::isFinishing);
		assertEquals("删除订单成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, b.list("orders").size());
		// The balance and points the order held go back to the wallet, giving the stored values
		// asserted here.
		assertEquals(140.5, wallet(b).get("prepay").asDouble(), 0.001);
		assertEquals(400, wallet(b).get("credit").asInt());
	}

	@Test
	public void payingAgainWithAlipayFollowsItsAnswer() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		OrderDetailActivity detail = unpaidDetail();
		PaymentGoOnActivity unpaid = goOn(detail);
		tap(unpaid.zhifubaoLayout);
		AlertDialog dialog = dialogSaying("抱歉！您的订单支付未成功");
		// With no reply set, the payment is reported failed with code 6001 and the order number;
		// dismissing the dialog closes only the payment screen, and both orders remain.
		assertEquals("支付失败(6001)\n订单号:o2", ShadowToast.getTextOfLatestToast());
		tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(unpaid.isFinishing());
		assertEquals(2, b.list("orders").size());

		// 8000 leaves the payment screen open while the result is confirmed; 9000 below closes it
		// and the detail.
		PayTask.answerNext("resultStatus={8000};memo={};result={}");
		PaymentGoOnActivity pending = goOn(detail);
		tap(pending.zhifubaoLayout);
		TestBackend.waitFor(() -> "支付结果确认中".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pending.isFinishing());

		PayTask.answerNext("resultStatus={9000};memo={};result={}");
		PaymentGoOnActivity paid = goOn(detail);
		tap(paid.zhifubaoLayout);
		TestBackend.waitFor(paid::isFinishing);
		assertEquals("恭喜您支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
	}

	@Test
	public void payingAgainWithWechatClosesTheDetailWhenPaid() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		com.d.a.b.handler.c.answerNextPay(0);
		OrderDetailActivity detail = unpaidDetail();
		PaymentGoOnActivity goOn = goOn(detail);
		tap(goOn.weixinLayout);
		final Intent[] answer = new Intent[1];
		// The WeChat reply arrives as an activity start; it is captured through an array because a
		// lambda can only write through a final reference.
		TestBackend.waitFor(() -> (answer[0] = shadowOf(goOn).getNextStartedActivity()) != null);
		// Building WXPayEntryActivity from that Intent delivers the reply; success closes it, the
		// payment screen and the detail together, and the order records the WeChat channel.
		WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup().get();
		assertEquals("恭喜您支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(wx.isFinishing());
		assertTrue(goOn.isFinishing());
		assertTrue(detail.isFinishing());
		assertEquals("wechatpaySdk", b.list("orders").get(1).get("thirdChannel").asText());
	}

	@Test
	public void aProductRowShowsItsPromotionsSavingInYuanAlsoWhenReused() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		ArrayNode trade = (ArrayNode) b.list("orders").get(1).get("trade");
		((ObjectNode) trade.get(0)).put("pay", 206.9);
		trade.insert(0, b.list("orders").get(0).get("trade").get(0));
		MyListView products = (MyListView) unpaidDetail().findViewById(R.id.activity_order_detail_product_list);
		View row = products.getChildAt(0);
		assertEquals(View.GONE, row.findViewById(R.id.item_order_product_promotion_root).getVisibility());
		// the row without a promotion reused for the one with it, as a scrolling list does
		products.getAdapter().getView(1, row, products);
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_order_product_promotion_root).getVisibility());
		assertEquals("立减￥23.10", text(row.findViewById(R.id.item_order_product_promotion_pay)));
	}

	static OrderActivity orders(boolean waitPay) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
		// The extra is added only when filtering, so the full list gets no waitPay key at all.
		if (waitPay) intent.putExtra("waitPay", true);
		final OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
		// Rows arrive only after the backend answers, so this waits for at least one.
		TestBackend.waitFor(() -> orders.recyclerView.getChildCount() > 0);
		return orders;
	}

	static OrderDetailActivity unpaidDetail() throws Exception {
		OrderActivity orders = orders(true);
		orders.recyclerView.getChildAt(0).findViewById(R.id.item_order_root).performClick();
		OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
		// A visible pay button marks this as the unpaid order's detail, which goOn relies on.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_order_detail_ok).getVisibility());
		return detail;
	}

	static PaymentGoOnActivity goOn(OrderDetailActivity detail) {
		detail.findViewById(R.id.activity_order_detail_ok).performClick();
		// Each call taps pay again and builds a new payment screen, so one detail can be paid
		// several times in a test.
		return Robolectric.buildActivity(PaymentGoOnActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
	}
}
