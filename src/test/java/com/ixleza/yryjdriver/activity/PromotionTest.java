/*
 * Opens the promotions tab of HomeActivity, checks the weather panel and the promotion list the
 * backend serves, and follows a row into PromotionShareActivity. openPromotion is the shared path:
 * it seeds AppState's hot cities, waits until both rows and the wash tip are shown, and then
 * builds the page from the Intent the row click started. Sharing builds ShareDialog from the
 * page's started Intent, taps one target and reads back the last request recorded by
 * com.d.a.b.handler.c.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.webkit.WebView;
import android.widget.TextView;

import com.d.a.b.e.h;
import com.d.a.b.e.q;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.view.MyListView;
import com.ixleza.yryjdriver.view.ShareDialog;

import backend.Backend;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The promotions tab (weather and promotions, J27 pages) and sharing a page (J28). */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

	@Test
	public void theTabShowsTheWeatherAndThePromotionsAndARowOpensItsPage() throws Exception {
		Backend backend = TestBackend.start();
		PromotionShareActivity page = openPromotion(1);
		// Row 1 opens promotion-2.html, so rows map to pages numbered from 1.
		assertEquals(backend.url() + "/page/promotion-2.html",
				shadowOf((WebView) page.findViewById(R.id.promotion_web)).getLastLoadedUrl());
		// The weather is requested for 南京, the first of the hot cities openPromotion sets.
		assertTrue(backend.requests.contains("GET /yryjapi/v2/weather/南京"));
		// The weather image is requested after the text is shown, hence the wait rather than a
		// direct check.
		TestBackend.waitFor(() -> backend.requests.contains("GET /img/weather/qing.jpg"));
	}

	@Test
	public void aPageIsSharedToAChatOrToMoments() throws Exception {
		Backend backend = TestBackend.start();
		PromotionShareActivity page = openPromotion(0);
		page.findViewById(R.id.promotion_share).performClick();
		// The share button starts ShareDialog, and the same Intent is reused for both targets.
		Intent share = shadowOf(page).getNextStartedActivity();

		h toChat = share(share, R.id.item_wechat);
		// The chat and moments requests differ in this value: 0 for the chat target and 1 for
		// moments.
		assertEquals(0, toChat.d);
		assertEquals(backend.url() + "/page/promotion-1.html", ((q) toChat.c.e).a);
		assertEquals("首洗只要9.9元", toChat.c.b);
		assertEquals("新用户首洗只要9.9元", toChat.c.c);
		// The attached bytes must decode to a real bitmap, not merely be non-empty.
		assertTrue(BitmapFactory.decodeByteArray(toChat.c.d, 0, toChat.c.d.length).getWidth() > 0);

		h toMoments = share(share, R.id.item_friend_zone);
		assertEquals(1, toMoments.d);
		assertEquals(backend.url() + "/page/promotion-1.html", ((q) toMoments.c.e).a);
		// For moments, the longer text sits in the field that holds the shorter text in the chat
		// request.
		assertEquals("新用户首洗只要9.9元", toMoments.c.b);
	}

	@Test
	public void thePageIsCreatedOnce() throws Exception {
		TestBackend.start();
		PromotionShareActivity page = openPromotion(0);
		// BaseActivity's creation registers the screen with the app once
		assertEquals(1, Collections.frequency(ReflectionHelpers.<List<?>>getField(MyApplication.getInstance(), "activities"), page));
	}

	/** Opens the home screen's promotions tab, checks the weather, and taps the promotion in this row. */
	private static PromotionShareActivity openPromotion(int row) throws Exception {
		// Two hot cities are set so that the weather city is taken from this list.
		AppState.getInstance().setHotCities(new String[]{"南京", "上海"}); // as the splash keeps /citylist
		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
		home.findViewById(R.id.id_tab_promotion).performClick();
		// The promotions tab is page 2 of the view pager.
		assertEquals(2, home.viewPager.getCurrentItem());
		final MyListView list = (MyListView) home.findViewById(R.id.promotion_list);
		// Waits for both rows and the tip because the list and the weather fill in separately.
		TestBackend.waitFor(() -> list.getChildCount() == 2 && text(home, R.id.promotion_tip).length() > 0);
		assertEquals("晴", text(home, R.id.promotion_weather));
		assertEquals("12~22℃", text(home, R.id.promotion_temperature));
		assertEquals("适宜洗车", text(home, R.id.promotion_tip));
		assertEquals("充值送好礼", ((TextView) list.getChildAt(1).findViewById(R.id.item_promotion_name)).getText());

		list.getChildAt(row).performClick();
		// The row click only records the page's Intent, so the page is built from that Intent
		// here.
		return Robolectric.buildActivity(PromotionShareActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Taps a target of the share dialog; the dialog closes and WeChat has the request. */
	private static h share(Intent intent, int target) {
		// Each call builds a new ShareDialog from the same Intent, so every target is tapped on a
		// fresh dialog.
		ShareDialog dialog = Robolectric.buildActivity(ShareDialog.class, intent).setup().get();
		dialog.findViewById(target).performClick();
		assertTrue(dialog.isFinishing());
		return (h) com.d.a.b.handler.c.lastRequest();
	}

	private static String text(HomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}
}
