/*
 * Robolectric tests that drive AccountActivity against the test backend. openWallet starts the
 * backend, saves d1's session and waits until both seed cards are drawn. Each test then clicks
 * rows or dialogs and checks both the screen and backend.db or backend.requests. The helpers
 * addCard and confirm script the add-card and refund dialogs. Server replies arrive
 * asynchronously, so every step that reaches the server is followed by TestBackend.waitFor on a
 * visible effect before anything is asserted.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;
import com.ixleza.yryjdriver.view.MyListView;

import backend.Backend;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.codehaus.jackson.JsonNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet (J22-J25): balance and cards, binding a card by code, refunds, a card's page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * The backend started for each test; its db and requests are read to check what the app sent.
	 */
	private Backend backend;
	private AccountActivity account;
	private MyListView cards;

	/**
	 * Runs before every test, so each one starts from a freshly started backend and d1's session.
	 * Waiting for two children means the card list has been filled from the server before any row
	 * is read.
	 */
	@Before
	public void openWallet() throws Exception {
		backend = TestBackend.start();
		TestDriver.logIn();
		// as ProfileAccountClickListener opens it
		account = Robolectric.buildActivity(AccountActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)).setup().get();
		cards = (MyListView) account.findViewById(R.id.account_cardlist);
		TestBackend.waitFor(() -> cards.getChildCount() == 2);
	}

	@Test
	public void showsTheBalanceAndTheCardsColouredByCategory() {
		// Row 0 is the active card c1 and row 1 the expired c2, as the refund tests show by which
		// uuid remains. Only the expired row shows the overdue marker.
		assertEquals("￥ 120.50", text(account.getWindow().getDecorView(), R.id.account_balance));
		assertEquals("洁诚洗车10次卡", text(cards.getChildAt(0), R.id.item_wash_car_card_title));
		assertEquals(0xFFD5A641, content(0).getCurrentTextColor()); // GOLDEN
		assertEquals(0xFF00A1FF, content(1).getCurrentTextColor()); // NORMAL
		assertEquals(View.GONE, cards.getChildAt(0).findViewById(R.id.item_wash_car_card_overdue).getVisibility());
		assertEquals(View.VISIBLE, cards.getChildAt(1).findViewById(R.id.item_wash_car_card_overdue).getVisibility());
	}

	@Test
	public void anActiveCardsRowReusedForTheExpiredOneShowsItOverdue() {
		// Rebinding row 0's view for position 1 mimics a scrolling list recycling it. The overdue
		// marker must be switched on again rather than staying GONE from the active card.
		View row = cards.getChildAt(0);
		cards.getAdapter().getView(1, row, cards);
		assertEquals("新用户洗车券", text(row, R.id.item_wash_car_card_title));
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_wash_car_card_overdue).getVisibility());
	}

	@Test
	public void bindsACardByItsCode() throws Exception {
		// The new card appears as a third row, and the backend records d1 as the user of the code.
		AlertDialog dialog = addCard("YRYJ20250001");
		TestBackend.waitFor(() -> cards.getChildCount() == 3);
		assertEquals("成功参加新用户首洗9.9元", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		assertEquals("首洗9.9元券", text(cards.getChildAt(2), R.id.item_wash_car_card_title));
		assertEquals(0xFFBCBBA9, content(2).getCurrentTextColor()); // SILVER
		assertEquals("d1", backend.list("cardCodes").get(0).get("usedBy").asText());
	}

	@Test
	public void aShortCodeIsNotSentAndAnUnknownOneGetsTheServersMessage() throws Exception {
		// A seven-character code is refused on the device, so no PUT reaches the server. An
		// eight-character unknown code is sent, the server's message is shown, the dialog stays
		// open and the wallet keeps its two cards.
		AlertDialog dialog = addCard("1234567");
		assertEquals("输入卡号格式错误\n请核实", ShadowToast.getTextOfLatestToast());
		assertTrue(backend.requests.stream().noneMatch(r -> r.startsWith("PUT")));

		((EditText) dialog.findViewById(R.id.dialog_add_card_cardno)).setText("ABCDEFGH");
		dialog.findViewById(R.id.dialog_add_card_add).performClick();
		TestBackend.waitFor(() -> "卡号不存在,请核实".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(dialog.isShowing());
		assertEquals(2, wallet().get("card").size());
	}

	@Test
	public void tappingAnExpiredCardRefundsItIntoTheBalance() throws Exception {
		// Worked numbers: the expired c2 refunds 9.90 into the 120.50 balance, giving 130.40 both
		// on screen and in the stored wallet, and only c1 is left.
		cards.getChildAt(1).performClick();
		confirm("由于您的卡已过期\n退卡后将返还9.9元到您的钱包\n确认申请退卡?");
		assertEquals("退卡成功,9.90元已返还到您的钱包", message(ShadowDialog.getLatestDialog()));
		TestBackend.waitFor(() -> cards.getChildCount() == 1);
		assertEquals("￥ 130.40", text(account.getWindow().getDecorView(), R.id.account_balance));
		assertEquals(130.4, wallet().get("prepay").asDouble(), 0.001);
		assertEquals("c1", wallet().get("card").get(0).get("uuid").asText());
	}

	@Test
	public void aLongPressOffersTheRefundAndDoesNotOpenTheCard() throws Exception {
		View card = cards.getChildAt(0);
		// A long press is built from a DOWN event, then the main looper idles 100 ms past the
		// long-press timeout so the long-press callback fires, then an UP follows at the same
		// point. The test checks that the UP does not also count as a click and start an activity.
		long down = SystemClock.uptimeMillis();
		card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(account).getNextStartedActivity());
		// Refunding the active c1 adds 160.0: 120.50 + 160.00 = 280.50, and c2 is left.
		confirm("退卡后将返还160.0元到您的钱包\n确认申请退卡?");
		TestBackend.waitFor(() -> cards.getChildCount() == 1);
		assertEquals("￥ 280.50", text(account.getWindow().getDecorView(), R.id.account_balance));
		assertEquals("c2", wallet().get("card").get(0).get("uuid").asText());
	}

	@Test
	public void anActiveCardOpensItsPageForItsHolderWithTheRoute() throws Exception {
		// The started intent is replayed into PromotionShareActivity. Its WebView URL carries the
		// card uuid and d1's id and token, and fetching that URL from the backend proves the page
		// served is this card's.
		cards.getChildAt(0).performClick();
		Intent next = shadowOf(account).getNextStartedActivity();
		PromotionShareActivity page = Robolectric.buildActivity(PromotionShareActivity.class, next).setup().get();
		String url = shadowOf((WebView) page.findViewById(R.id.promotion_web)).getLastLoadedUrl();
		assertEquals(backend.url() + "/page/card-c1.html?uuid=c1&driverUuid=d1&driverToken=t1&cardUuid=c1", url);
		try (InputStream in = new URL(url).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>洁诚洗车10次卡</h1>"));
		}
		assertEquals(View.VISIBLE, page.findViewById(R.id.promotion_route).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.promotion_share).getVisibility());
	}

	/**
	 * Opens the add-card dialog, types the code and taps add. It returns without waiting, so each
	 * caller waits for the effect it expects.
	 */
	private AlertDialog addCard(String code) {
		account.findViewById(R.id.account_add_card).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_add_card_cardno)).setText(code);
		dialog.findViewById(R.id.dialog_add_card_add).performClick();
		return dialog;
	}

	/** Confirms the refund dialog showing this message and waits for the server's answer. */
	private void confirm(String question) throws Exception {
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(question, message(dialog));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A different latest dialog means the server's reply has replaced the confirmation.
		TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
	}

	/**
	 * Wallets in backend.db are keyed by driver id; the node holds prepay and the card array.
	 */
	private JsonNode wallet() {
		return backend.db.get("wallets").get("d1");
	}

	private TextView content(int row) {
		return (TextView) cards.getChildAt(row).findViewById(R.id.item_wash_car_card_content);
	}

	private static String message(android.app.Dialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	private static String text(View in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}
}
