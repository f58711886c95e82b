/*
 * Robolectric tests of the purchase flow. A service row in StoreDetailActivity opens a package
 * dialog, and OK on a chosen option starts QuoteActivity through the Trades singleton; rows in
 * PupcardActivity start quotes for top-up cards. The static helpers chain the steps in the order
 * the app needs them: storeDetail, then packages, then choose, then quote, each waiting on a view
 * that the server response fills. Trades is process-wide, so it is emptied before a flow and the
 * trade under test is read at index 0. tap idles the looper because the work of those clicks waits
 * on an entrance animation.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;
import com.ixleza.yryjdriver.entity.trade.Trade;
import com.ixleza.yryjdriver.entity.trade.Trades;
import com.ixleza.yryjdriver.view.MyListView;

import backend.Backend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying: a store's service package or a top-up card, its quote, and an order with nothing left to pay. */
@RunWith(RobolectricTestRunner.class)
public class BuyServiceTest {

	@Test
	public void aServiceRowShowsItsPackagesAndOkQuotesTheChosenOne() throws Exception {
		TestBackend.start();
		TestDriver.logIn();
		// Option 2 is the 10-wash package at ￥ 220. Choosing it puts the product p1, the store s1
		// and a count of 10 into the first trade, with AccountActivity as the return on success.
		StoreDetailActivity detail = storeDetail("s1");
		AlertDialog dialog = packages(detail);
		assertEquals("洁诚洗车(新街口店)", text(dialog.findViewById(R.id.dialog_service_detail_store_name)));
		ViewGroup options = dialog.findViewById(R.id.dialog_service_detail_list);
		assertEquals("10", text(options.getChildAt(2).findViewById(R.id.item_service_info_param_one)));
		assertEquals("￥ 220", text(options.getChildAt(2).findViewById(R.id.item_service_info_param_two)));

		// choose returns the next started intent, so it must target QuoteActivity, and the dialog
		// must have closed.
		Intent next = choose(detail, dialog, 2);
		assertEquals(QuoteActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(dialog.isShowing());
		Trade trade = Trades.getInstance().getTrades().get(0);
		assertEquals("p1", trade.getProductUuid());
		assertEquals("s1", trade.getProductParam().get("storeUuid"));
		assertEquals(10, trade.getProductParam().get("次数"));
		assertEquals(AccountActivity.class, Trades.getInstance().getSuccessReturn());
	}

	@Test
	public void aPackageRowDrawnAgainKeepsTheChoiceAndQuotesWhatItShows() throws Exception {
		TestBackend.start();
		TestDriver.logIn();
		StoreDetailActivity detail = storeDetail("s1");
		AlertDialog dialog = packages(detail);
		MyListView options = dialog.findViewById(R.id.dialog_service_detail_list);
		View row = options.getChildAt(0);
		// Clicking option 1 makes it the chosen row. The price colours tell chosen (0xff00a1ff)
		// from not chosen (0xff666666).
		options.getChildAt(1).performClick();
		// the first row drawn again: the highlight stays on the chosen option
		options.getAdapter().getView(0, row, options);
		assertEquals(0xff666666, price(row).getCurrentTextColor());
		assertEquals(0xff00a1ff, price(options.getChildAt(1)).getCurrentTextColor());
		// the first row reused for the third option, as a scrolling list does, and chosen
		options.getAdapter().getView(2, row, options);
		// The click on the reused row must choose option 2, which the trade shows as a count of
		// 10, not the option the row was first drawn for.
		row.performClick();
		tap(dialog.findViewById(R.id.dialog_service_detail_ok));
		assertEquals(10, Trades.getInstance().getTrades().get(0).getProductParam().get("次数"));
	}

	@Test
	public void loggedOutTheRowOffersToLogIn() throws Exception {
		// There is no logIn here, so tapping a service must ask the user to log in, open
		// LoginActivity on the positive button and never request product info.
		Backend b = TestBackend.start();
		StoreDetailActivity detail = storeDetail("s1");
		tap(detail.servicesList.getChildAt(0));
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("您尚未登录，请先登录", shadowOf(prompt).getMessage().toString());
		tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		assertFalse(b.requests.toString().contains("/productInfo/"));
	}

	@Test
	public void aTopUpCardRowIsQuotedWithoutCredit() throws Exception {
		TestBackend.start();
		TestDriver.logIn();
		// A non-null adapter shows the card list has arrived. getView with a null convert view
		// builds a fresh row for position 1, the ￥ 300 card.
		final PupcardActivity cards = Robolectric.buildActivity(PupcardActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PupcardActivity.class)).setup().get();
		TestBackend.waitFor(() -> cards.pupcardList.getAdapter() != null);
		View row = cards.pupcardList.getAdapter().getView(1, null, cards.pupcardList);
		assertEquals("￥ 300", text(row.findViewById(R.id.item_pupcard_price)));
		row.performClick();
		QuoteActivity quote = quote(shadowOf(cards).getNextStartedActivity());
		assertEquals("充300元送50元", text(quote.tradeList.getChildAt(0).findViewById(R.id.item_quote_description)));
		// Worked numbers: with 300 points of credit the top-up is still quoted at the full ￥
		// 300.00 and the credit selector is hidden, so credit is not offered against this card.
		assertEquals("当前积分300", text(quote.creditText));
		assertEquals(View.GONE, quote.creditSelector.getVisibility());
		assertEquals("￥ 300.00", text(quote.findViewById(R.id.activity_quote_trade_total_fee)));
		assertEquals("支付", text(quote.okButton));
		assertEquals(AccountActivity.class, Trades.getInstance().getSuccessReturn());
	}

	@Test
	public void aTopUpRowReusedForAnotherCardBuysThatCard() throws Exception {
		TestBackend.start();
		TestDriver.logIn();
		// Emptied here because this flow does not pass through storeDetail and the assertion reads
		// the trade at index 0.
		Trades.getInstance().emptyTrades();
		final PupcardActivity cards = Robolectric.buildActivity(PupcardActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), PupcardActivity.class)).setup().get();
		TestBackend.waitFor(() -> cards.pupcardList.getAdapter() != null);
		// A row created for position 0 and rebound to position 1 must buy card 1's offer when
		// clicked.
		View row = cards.pupcardList.getAdapter().getView(0, null, cards.pupcardList);
		cards.pupcardList.getAdapter().getView(1, row, cards.pupcardList);
		row.performClick();
		assertEquals("充300元送50元", Trades.getInstance().getTrades().get(0).getProductParam().get("充值"));
	}

	@Test
	public void theQuoteTotalsCheckedItemsWithTheirPromotionAndCredit() throws Exception {
		TestBackend.start();
		TestDriver.logIn();
		// Option 0 is the one-wash package, which the 10-wash card covers. The total therefore
		// starts at ￥ 0.00, and OK reads 确定 rather than 支付.
		QuoteActivity quote = quoteService(0);
		View row = quote.tradeList.getChildAt(0);
		TextView total = quote.findViewById(R.id.activity_quote_trade_total_fee);
		// the 10-wash card pays for one wash: nothing to pay
		assertEquals("1次 · 洁诚洗车(新街口店)", text(row.findViewById(R.id.item_quote_description)));
		assertEquals("￥ 0.00", text(total));
		assertEquals("确定", text(quote.okButton));

		ViewGroup promotions = row.findViewById(R.id.item_quote_promotion);
		assertEquals("立减￥ 2.50", text(promotions.getChildAt(1).findViewById(R.id.item_quote_promotion_pay)));
		// Choosing the second promotion, 2.50 off, leaves ￥ 22.50 to pay, so the price is 25.00.
		// Adding credit then takes off 3.00 more, down to ￥ 19.50.
		promotions.getChildAt(1).performClick();
		assertEquals("￥ 22.50", text(total));
		assertEquals("支付", text(quote.okButton));
		quote.creditSelector.performClick();
		assertEquals("￥ 19.50", text(total));

		// Unchecking the item drops it from the total, which goes back to ￥ 0.00, and with no item
		// left OK is not clickable.
		row.findViewById(R.id.item_quote_selector).performClick();
		assertEquals("￥ 0.00", text(total));
		assertFalse(quote.okButton.isClickable());
	}

	@Test
	public void aPromotionRowDrawnAgainLeavesTheChosenPromotionChosen() throws Exception {
		TestBackend.start();
		TestDriver.logIn();
		QuoteActivity quote = quoteService(0);
		MyListView promotions = quote.tradeList.getChildAt(0).findViewById(R.id.item_quote_promotion);
		TextView total = quote.findViewById(R.id.activity_quote_trade_total_fee);
		promotions.getChildAt(1).performClick();
		assertEquals("￥ 22.50", text(total));
		// the first promotion drawn again, then tapped: it is chosen, not cleared
		promotions.getAdapter().getView(0, promotions.getChildAt(0), promotions);
		promotions.getChildAt(0).performClick();
		assertEquals("￥ 0.00", text(total));
	}

	@Test
	public void aZeroTotalIsOrderedAtOnceAndTheServiceJoinsTheHistory() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		QuoteActivity quote = quoteService(0);
		// A zero total places the order with no payment step: the quote finishes, shows a success
		// toast and starts AccountActivity.
		tap(quote.okButton);
		TestBackend.waitFor(quote::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(AccountActivity.class.getName(), shadowOf(quote).getNextStartedActivity().getComponent().getClassName());
		// The new order is the third entry of orders. It is completed at once and records the
		// c1-once card promotion it used; s1 then has two history entries, and c1-once shows 7
		// uses.
		assertEquals("已完成", b.list("orders").get(2).get("status").asText());
		assertEquals("c1-once", b.list("orders").get(2).get("trade").get(0).get("promotionAssetUuid").asText());
		assertEquals(2, Backend.all(b.list("history"), "storeId", "s1").size());
		assertEquals(7, Backend.find(b.list("cardPromotions"), "uuid", "c1-once").get("uses").asInt());
	}

	/** The store detail as its callers open it, once StoreDetailHandler has filled its services from the server. */
	static StoreDetailActivity storeDetail(String storeId) throws Exception {
		// Cleared before each flow so that the new trade is the one at index 0.
		Trades.getInstance().emptyTrades();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class)
				.putExtra("storeId", storeId).putExtra("storeDistance", 1.2);
		// setup runs the activity through create, start and resume. The services list fills only
		// after the server answers, hence the wait.
		final StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
		TestBackend.waitFor(() -> detail.servicesList.getChildCount() > 0);
		return detail;
	}

	/** Taps the first service row and waits for its packages. */
	static AlertDialog packages(StoreDetailActivity detail) throws Exception {
		tap(detail.servicesList.getChildAt(0));
		// The dialog appears before its packages arrive, so the wait is for its list to have
		// children.
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		TestBackend.waitFor(() -> ((ViewGroup) dialog.findViewById(R.id.dialog_service_detail_list)).getChildCount() > 0);
		return dialog;
	}

	/**
	 * option indexes the rows of the package dialog. The click selects a row, then OK starts the
	 * quote whose intent is returned.
	 */
	static Intent choose(StoreDetailActivity detail, AlertDialog dialog, int option) {
		((ViewGroup) dialog.findViewById(R.id.dialog_service_detail_list)).getChildAt(option).performClick();
		tap(dialog.findViewById(R.id.dialog_service_detail_ok));
		return shadowOf(detail).getNextStartedActivity();
	}

	/** The quote of s1's first service package with the given option, once its credit is known. */
	static QuoteActivity quoteService(int option) throws Exception {
		StoreDetailActivity detail = storeDetail("s1");
		return quote(choose(detail, packages(detail), option));
	}

	/**
	 * These tests treat a non-null totalText as the sign that the quote screen has its data and
	 * can be read.
	 */
	static QuoteActivity quote(Intent next) throws Exception {
		final QuoteActivity quote = Robolectric.buildActivity(QuoteActivity.class, next).setup().get();
		TestBackend.waitFor(() -> quote.totalText != null);
		return quote;
	}

	/** A click whose work waits for the view's entrance animation (AnimationHelper.playEntrance). */
	static void tap(View view) {
		// Idling the main looper for 400 ms lets that delayed work run before the caller asserts.
		view.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	/**
	 * The option row's second parameter view holds its price, and its colour marks the chosen
	 * option.
	 */
	static TextView price(View option) {
		return (TextView) option.findViewById(R.id.item_service_info_param_two);
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
