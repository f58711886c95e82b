/*
 * Tests the store detail screen as the home list and the map's store card open it. It also covers
 * the detail's call prompt, how the screen behaves when loading fails, and the reviews screen with
 * its tabs. The static helpers are shared. text reads a TextView. tap sends a real down/up pair
 * through the activity's touch dispatch, so the row's own hit-testing decides which child handles
 * it. rowView waits for a list row to be laid out, and openFromRow goes from the home screen to a
 * loaded detail. A detail counts as loaded once its review count reads as digits followed by 评价.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;

import backend.Backend;

import java.time.Duration;

import org.codehaus.jackson.node.ArrayNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {

	/**
	 * Throws ClassCastException if the id names a view that is not a TextView.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A finger's tap on the middle of the view, through the screen's touch dispatch. */
	static void tap(Activity screen, View view) {
		// Window coordinates are used because the events go to the activity, which dispatches them
		// from the window's top left.
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// The centre of the view: a 200×80 view at (40, 300) is tapped at (140, 340).
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up comes 50 ms after the down, well short of a long press, so the pair counts as a
		// tap.
		screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// A view performs its click through a task posted to the main looper, so idling runs that
		// task and the started activity is queued when the caller looks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The row's view as the list lays it out on the screen. */
	static View rowView(HomeActivity home, int position) throws Exception {
		// Rows are filled after the home screen's data arrives, so the helper waits until the
		// position has a child.
		TestBackend.waitFor(() -> HomeTest.list(home).getChildAt(position) != null);
		return HomeTest.list(home).getChildAt(position);
	}

	/** The detail of the store in the given row of the home list, tapped on its name, loaded. */
	static StoreDetailActivity openFromRow(int position) throws Exception {
		HomeActivity home = HomeTest.open();
		// The tap lands on the name rather than the review count, which opens reviews instead, as
		// the first test shows.
		tap(home, rowView(home, position).findViewById(R.id.id_store_name));
		Intent tap = shadowOf(home).getNextStartedActivity();
		assertEquals(StoreDetailActivity.class.getName(), tap.getComponent().getClassName());
		final StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, tap).setup().get();
		// Digits followed by 评价 show that the detail response has been bound to the views.
		TestBackend.waitFor(() -> text(detail, R.id.store_reviews).matches("\\d+评价"));
		return detail;
	}

	@Test
	public void aRowTapShowsTheStoreDetail() throws Exception {
		TestBackend.start();
		// a tap on a row's review count opens the store's reviews
		HomeActivity home = HomeTest.open();
		// The review-count child handles the tap itself and opens the reviews screen with the
		// store name as an extra.
		tap(home, rowView(home, 0).findViewById(R.id.id_washpolish_message));
		Intent reviews = shadowOf(home).getNextStartedActivity();
		assertEquals(ReviewsActivity.class.getName(), reviews.getComponent().getClassName());
		assertEquals("洁诚洗车(新街口店)", reviews.getStringExtra("storeName"));
		// a tap elsewhere on the row opens its detail (on Wi-Fi, this second load shows the photo rows)
		StoreDetailActivity detail = openFromRow(0);
		// The loading dialog must be closed once the data is bound.
		assertFalse(detail.loadingDialog.isShowing());
		assertEquals("洁诚洗车(新街口店)", text(detail, R.id.id_store_detail_name));
		assertEquals("南京市玄武区中山路100号", text(detail, R.id.id_store_detail_address));
		assertEquals("4.5", text(detail, R.id.store_score));
		assertEquals("距离2.1km", text(detail, R.id.store_distance));
		assertEquals("3评价", text(detail, R.id.store_reviews));
		// Two photos give two pages and two dots; moving to page 1 must mark dot 1 selected and
		// dot 0 normal.
		assertEquals(2, detail.picsPager.getAdapter().getCount());
		assertEquals(2, detail.dotLayout.getChildCount());
		detail.picsPager.setCurrentItem(1);
		assertEquals(R.drawable.store_selected, shadowOf(((ImageView) detail.dotLayout.getChildAt(1)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.introduction_normal, shadowOf(((ImageView) detail.dotLayout.getChildAt(0)).getDrawable()).getCreatedFromResId());
		ViewGroup services = (ViewGroup) detail.findViewById(R.id.store_services);
		// There are four service rows; the fourth, at index 3, shows the price, member price and
		// deal count with their ￥ and 成交…笔 formats.
		assertEquals(4, services.getChildCount());
		View wax = services.getChildAt(3);
		assertEquals("打蜡", ((TextView) wax.findViewById(R.id.item_service_name)).getText().toString());
		assertEquals("￥150.0", ((TextView) wax.findViewById(R.id.item_service_price)).getText().toString());
		assertEquals("￥120.0", ((TextView) wax.findViewById(R.id.item_service_member_price)).getText().toString());
		assertEquals("成交21笔", ((TextView) wax.findViewById(R.id.item_service_count)).getText().toString());
	}

	@Test
	public void thePhoneRowAsksThenCallsTheStore() throws Exception {
		TestBackend.start();
		StoreDetailActivity detail = openFromRow(0);
		detail.findViewById(R.id.id_store_detail_phone).performClick();
		// The phone row must first ask; nothing may be started until the positive button is
		// pressed.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("联系店家(02584001234)?", shadowOf(ask).getMessage().toString());
		assertNull(shadowOf(detail).getNextStartedActivity());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the button's handler posted to the main looper before the call
		// intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(detail).getNextStartedActivity();
		// The intent uses ACTION_CALL, so it dials directly rather than opening the dialer.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:02584001234", call.getDataString());
	}

	@Test
	public void thePhoneWaitsForTheDetailAndAStoreWithoutPhotosOpensItsReviews() throws Exception {
		Backend b = TestBackend.start();
		((ArrayNode) Backend.find(b.list("stores"), "id", "s1").get("photo")).removeAll();
		// as the map's store card opens the detail
		final Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class);
		// The map card passes only a store id and a distance, with no store name.
		intent.putExtra("storeId", "s1");
		intent.putExtra("storeDistance", 2.1);
		TestBackend.offline(() -> {
			// Within offline the detail load fails and shows the network toast.
			StoreDetailActivity failed = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
			TestBackend.waitFor(() -> "网络错误或连接失败".equals(ShadowToast.getTextOfLatestToast()));
			// With no detail loaded, the phone row shows the loading dialog again instead of the
			// call prompt.
			failed.findViewById(R.id.id_store_detail_phone).performClick();
			assertSame(failed.loadingDialog, ShadowAlertDialog.getLatestAlertDialog());
			return null;
		});
		// A second screen built from the same intent, now online, loads normally.
		final StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
		TestBackend.waitFor(() -> text(detail, R.id.store_reviews).matches("\\d+评价"));
		// The store's photo array was emptied above, and the reviews link must still open the
		// reviews screen.
		detail.findViewById(R.id.to_store_reviews).performClick();
		assertEquals(ReviewsActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void reviewsAreCountedAndListedByTab() throws Exception {
		TestBackend.start();
		StoreDetailActivity detail = openFromRow(0);
		detail.findViewById(R.id.to_store_reviews).performClick();
		final ReviewsActivity reviews = Robolectric.buildActivity(ReviewsActivity.class,
				shadowOf(detail).getNextStartedActivity()).setup().get();
		// The reviews field becomes non-null once the list has arrived, which is when the counts
		// are set.
		TestBackend.waitFor(() -> reviews.reviews != null);
		assertEquals("洁诚洗车(新街口店)", text(reviews, R.id.review_store_name));
		// The backend's three reviews fall one into each of the good, normal and bad counts.
		assertEquals("好评(1)", text(reviews, R.id.reviews_good_count));
		assertEquals("中评(1)", text(reviews, R.id.reviews_normal_count));
		assertEquals("差评(1)", text(reviews, R.id.reviews_bad_count));
		ViewGroup list = (ViewGroup) reviews.findViewById(R.id.review_list);
		assertEquals(3, list.getChildCount());

		// Each tab refills the same list view in place, so its first child is read again after
		// every click.
		reviews.findViewById(R.id.reviews_bad).performClick();
		assertEquals(1, list.getChildCount());
		assertEquals("周先生", ((TextView) list.getChildAt(0).findViewById(R.id.review_user_id)).getText().toString());
		assertEquals("2.0", ((TextView) list.getChildAt(0).findViewById(R.id.review_score)).getText().toString());
		assertEquals("轮毂没有洗到", ((TextView) list.getChildAt(0).findViewById(R.id.review_text)).getText().toString());
		reviews.findViewById(R.id.reviews_best).performClick();
		assertEquals("王先生", ((TextView) list.getChildAt(0).findViewById(R.id.review_user_id)).getText().toString());
		reviews.findViewById(R.id.reviews_good).performClick();
		assertEquals("排队有点久", ((TextView) list.getChildAt(0).findViewById(R.id.review_text)).getText().toString());
	}
}
