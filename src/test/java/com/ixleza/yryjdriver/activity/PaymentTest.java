/*
 * Drives the payment screen end to end against the in-process Backend. Each test starts the
 * backend, logs the driver in and opens PaymentActivity through payment(). It then taps one pay
 * channel and checks the toast, the screen that opens next and what the backend stored. payment()
 * goes through the quote screen, so QuoteActivity.instance exists, and the success and failure
 * paths are expected to finish it too. Alipay and WeChat answers are queued before the tap with
 * PayTask.answerNext and answerNextPay; when nothing is queued, the channel reports an unpaid
 * order.
 */
package com.ixleza.yryjdriver.activity;

import static com.ixleza.yryjdriver.activity.BuyServiceTest.quoteService;
import static com.ixleza.yryjdriver.activity.BuyServiceTest.tap;
import static com.ixleza.yryjdriver.activity.BuyServiceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;
import com.ixleza.yryjdriver.wxapi.WXPayEntryActivity;

import backend.Backend;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying a quote of ￥103.50 (five washes at 9折): with the balance, Alipay or WeChat, and each payment answer. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	@Test
	public void aBalanceThatCoversTheTotalPaysWithoutAChannel() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		PaymentActivity pay = payment();
		// The wallet shows 120.5, more than the ￥103.50 quote, which is why the balance option
		// settles the order without Alipay or WeChat.
		assertEquals("￥ 120.5", text(pay.prepayView));
		// Opening the selector must reveal the balance row and hide the Alipay row, because the
		// balance alone covers the total.
		pay.selectorLayout.performClick();
		assertEquals(View.VISIBLE, pay.otherPayLayout.getVisibility());
		assertEquals(View.GONE, pay.zhifubaoLayout.getVisibility());
		tap(pay.otherPayLayout);
		TestBackend.waitFor(pay::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertSuccessScreen(pay);
		// 120.5 minus 103.5 leaves exactly 17.0 on the wallet; the tolerance only absorbs double
		// rounding.
		assertEquals(17.0, wallet(b).get("prepay").asDouble(), 0.001);
		// The paid order is the third in the list, after the two existing ones, and ends as 已完成,
		// while the history grows to two entries.
		assertEquals("已完成", b.list("orders").get(2).get("status").asText());
		assertEquals(2, b.list("history").size());
	}

	@Test
	public void anUnpaidAlipayOrderIsDeletedAndTheErrorDialogLeaves() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		PaymentActivity pay = payment();
		tap(pay.zhifubaoLayout);
		// No Alipay answer was queued, so the payment comes back with status 6001, which the toast
		// shows together with the order number.
		AlertDialog dialog = dialogSaying("抱歉！您的订单支付未成功");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败(6001)\n订单号:"));
		// The refused order is deleted, bringing the list back from three to two, and the request
		// log shows it went through the DELETE endpoint.
		TestBackend.waitFor(() -> b.list("orders").size() == 2);
		assertTrue(b.requests.toString().contains("DELETE /yryjapi/v2/trade/driver/d1/order/"));
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		// Confirming the dialog closes both the payment screen and the quote screen behind it.
		tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(pay.isFinishing());
		assertTrue(QuoteActivity.instance.isFinishing());
	}

	@Test
	public void alipayPaidGoesToTheSuccessScreenAndPendingStays() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		// With 8000 queued, the toast reads 支付结果确认中, the screen stays open and the third order is
		// kept.
		PayTask.answerNext("resultStatus={8000};memo={};result={}");
		final PaymentActivity pending = payment();
		tap(pending.zhifubaoLayout);
		TestBackend.waitFor(() -> "支付结果确认中".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pending.isFinishing());
		assertEquals(3, b.list("orders").size());

		// A second quote and payment in the same test; with 9000 queued, the payment counts as
		// paid and leads to the success screen.
		PayTask.answerNext("resultStatus={9000};memo={};result={}");
		final PaymentActivity paid = payment();
		tap(paid.zhifubaoLayout);
		TestBackend.waitFor(paid::isFinishing);
		assertEquals("恭喜您支付成功", ShadowToast.getTextOfLatestToast());
		assertSuccessScreen(paid);
	}

	@Test
	public void anUnpaidWechatPaymentShowsTheErrorDialog() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		PaymentActivity pay = payment();
		WXPayEntryActivity wx = wechat(pay);
		// Without a queued WeChat answer, the entry activity reports a failed payment with the
		// same dialog as Alipay.
		AlertDialog dialog = dialogSaying("抱歉！您的订单支付未成功");
		tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(wx.isFinishing());
		assertTrue(pay.isFinishing());
		// The third order records the WeChat channel even though the payment failed.
		assertEquals("wechatpaySdk", b.list("orders").get(2).get("thirdChannel").asText());
	}

	@Test
	public void aPaidWechatPaymentGoesToTheSuccessScreen() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		// Queues 0 as the next pay answer, which the entry activity treats as a success.
		com.d.a.b.handler.c.answerNextPay(0);
		PaymentActivity pay = payment();
		WXPayEntryActivity wx = wechat(pay);
		assertEquals("恭喜您支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(wx.isFinishing());
		assertTrue(pay.isFinishing());
		// Here the success screen is started from the WeChat entry activity, not from the payment
		// screen.
		assertEquals(AccountActivity.class.getName(), shadowOf(wx).getNextStartedActivity().getComponent().getClassName());
	}

	/** PaymentActivity as the quote's pay button opens it, once the wallet is shown. */
	static PaymentActivity payment() throws Exception {
		QuoteActivity quote = quoteService(1);
		tap(quote.okButton);
		// Robolectric only records started activities, so the payment screen is built here from
		// the Intent the quote's OK button started.
		final PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, shadowOf(quote).getNextStartedActivity()).setup().get();
		// Tests tap the pay rows right after this returns, so it blocks until the handler field is
		// assigned.
		TestBackend.waitFor(() -> pay.handler != null);
		return pay;
	}

	/** Pays with WeChat; the WeChat stand-in answers through WXPayEntryActivity. */
	static WXPayEntryActivity wechat(PaymentActivity pay) throws Exception {
		tap(pay.weixinLayout);
		// A one-element array lets the lambda keep the Intent it polls for, since captured locals
		// must be effectively final.
		final Intent[] answer = new Intent[1];
		TestBackend.waitFor(() -> (answer[0] = shadowOf(pay).getNextStartedActivity()) != null);
		// Building WXPayEntryActivity with the captured Intent is what delivers the answer that
		// the tests then check.
		return Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup().get();
	}

	/**
	 * Polls until the newest dialog is a showing AlertDialog with exactly this message, so an
	 * earlier dialog or a different text never satisfies it. It also checks that the positive
	 * button reads 确定 before returning the dialog.
	 */
	static AlertDialog dialogSaying(final String message) throws Exception {
		// String.valueOf turns a missing message into "null", so the equals call cannot throw.
		TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		return dialog;
	}

	static void assertSuccessScreen(Activity from) {
		// getNextStartedActivity consumes the recorded start, so a second call for the same screen
		// finds nothing.
		assertEquals(AccountActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
		assertTrue(QuoteActivity.instance.isFinishing());
	}

	static JsonNode wallet(Backend b) {
		// Reads driver d1's wallet straight from the backend's store, without going through the
		// app.
		return b.db.get("wallets").get("d1");
	}
}
