/*
 * Robolectric tests of turn-by-turn guidance, started from the route screen and from a card's
 * share page. Before each test external storage reads as mounted and the main looper is drained.
 * Helpers build the route screen, check that the next started activity is NavigationActivity, and
 * build that guidance screen from its Intent. Assertions read the guidance buttons' icons by the
 * resource id their drawable came from, along with the navigator's map status, its guidance speed,
 * and the stored traffic flag, which carries from one guidance screen to the next.
 */
package com.ixleza.yryjdriver.activity;

import static com.ixleza.yryjdriver.activity.RouteTest.LAT;
import static com.ixleza.yryjdriver.activity.RouteTest.LNG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ZoomControls;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.control.MapController;
import com.baidu.navisdk.util.common.PreferenceHelper;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.ixleza.yryjdriver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Turn-by-turn guidance, from the route screen and from a card's page. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * Every test begins from the same settled state: storage mounted and tasks posted so far
	 * already run.
	 */
	@Before
	public void driverIsLocated() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Intent started(Activity from) {
		// Drains posted tasks first, since the start of guidance may be posted; then fails unless
		// the next started activity is NavigationActivity.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	static NavigationActivity guidance(Intent intent) {
		return Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
	}

	static RouteActivity route() {
		// The route's end, 32.05 and 118.78, is the store; the start asserted later is RouteTest's
		// LAT and LNG.
		RouteActivity route = Robolectric.buildActivity(RouteActivity.class, RouteTest.routeIntent(32.05, 118.78))
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return route;
	}

	static int icon(Activity screen, int id) {
		// Gives the resource id the button's drawable was created from, so icon states compare
		// with R.drawable ids; a view that is not an ImageButton throws ClassCastException.
		return shadowOf(((ImageButton) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	static boolean itsOn() {
		// Reads the navigator's traffic flag from its preferences, false when never set.
		return PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).getBoolean("NAVI_ITS_ON_OFF", false);
	}

	@Test
	public void theNavigationButtonGuidesFromTheDriverToTheStore() {
		RouteActivity route = route();
		click(route, R.id.navigation2);
		Intent intent = started(route);
		// The start is the driver's latitude and the end the store's longitude, passed as Intent
		// extras.
		assertEquals(LAT, intent.getDoubleExtra("start_latitude", 0), 0);
		assertEquals(118.78, intent.getDoubleExtra("end_longitude", 0), 0);

		NavigationActivity guide = guidance(intent);
		for (int id : new int[] { R.id.bnav_rg_ctrl_btn_review, R.id.bnav_rg_ctrl_btn_overview, R.id.bnav_rg_road,
				R.id.bnav_rg_ctrl_btn_net_refresh, R.id.bnav_rg_ctrl_layout_guide_tip }) {
			assertEquals(View.VISIBLE, guide.findViewById(id).getVisibility());
		}
		// GPS guidance: no pause or speed
		assertEquals(View.INVISIBLE, guide.findViewById(R.id.bnav_rg_ctrl_btn_pause).getVisibility());
		assertEquals(View.INVISIBLE, guide.findViewById(R.id.bnav_rg_ctrl_btn_speed).getVisibility());
		assertEquals(R.drawable.service_reviews_star, icon(guide, R.id.bnav_rg_ctrl_btn_review));
		assertEquals(R.drawable.bnav_rg_overview, icon(guide, R.id.bnav_rg_ctrl_btn_overview));

		// The review button cycles its icon: star, then smartbox_evaluate_degree_l after a tap,
		// share_wechat while in overview, and the star again after the next tap.
		click(guide, R.id.bnav_rg_ctrl_btn_review);
		assertEquals(R.drawable.smartbox_evaluate_degree_l, icon(guide, R.id.bnav_rg_ctrl_btn_review));
		click(guide, R.id.bnav_rg_ctrl_btn_overview);
		assertEquals(R.drawable.share_wechat, icon(guide, R.id.bnav_rg_ctrl_btn_review));
		// back from the overview to the car, centred on its position
		click(guide, R.id.bnav_rg_ctrl_btn_review);
		assertEquals(R.drawable.service_reviews_star, icon(guide, R.id.bnav_rg_ctrl_btn_review));
		// Back from the overview, the map centre's Y equals the driver's position converted by
		// JNITools.LL2MC, and rotation is reset to 0.
		assertEquals(JNITools.LL2MC(LNG, LAT).getInt("MCy"), MapController.getInstance().getMapStatus()._CenterPtY);
		assertEquals(0, MapController.getInstance().getMapStatus()._Rotation);

		float level = MapController.getInstance().getMapStatus()._Level;
		// The zoom controls are the content view's second child; the test expects their child 1 to
		// raise the level by exactly one.
		ZoomControls zoom = (ZoomControls) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(1);
		zoom.getChildAt(1).performClick();
		assertEquals(level + 1, MapController.getInstance().getMapStatus()._Level, 0);

		// Closing the tip hides it and stores the refresh tip flag as false; it is read with
		// default true, so a key never written would fail the check.
		click(guide, R.id.bnav_rg_ctrl_ib_guide_tip);
		assertEquals(View.INVISIBLE, guide.findViewById(R.id.bnav_rg_ctrl_layout_guide_tip).getVisibility());
		assertFalse(PreferenceHelper.getInstance(guide).getBoolean("sp_net_refresh_newbie_guide", true));

		// the navigator leaves guidance
		BNavigator.getInstance().onBackPressed();
		assertTrue(guide.isFinishing());
	}

	@Test
	public void simulatedGuidancePausesAndChangesSpeed() {
		RouteActivity route = route();
		// Launching through the navigator manager with these arguments gives guidance where pause
		// and speed are visible, unlike the GPS guidance the route buttons start.
		BaiduNaviManager.getInstance().launchNavigator(route, LAT, LNG, "起点", 32.05, 118.78, "目的地", 2, false, 1,
				new NavigationStartListener(new NavigateClickListener(route)));
		NavigationActivity guide = guidance(started(route));
		assertEquals(View.VISIBLE, guide.findViewById(R.id.bnav_rg_ctrl_btn_pause).getVisibility());
		assertEquals(R.drawable.rectangle, icon(guide, R.id.bnav_rg_ctrl_btn_pause));
		// Pause toggles between two icons, so two taps return to the first.
		click(guide, R.id.bnav_rg_ctrl_btn_pause);
		assertEquals(R.drawable.rectangle_black_border_white_inner, icon(guide, R.id.bnav_rg_ctrl_btn_pause));
		click(guide, R.id.bnav_rg_ctrl_btn_pause);
		assertEquals(R.drawable.rectangle, icon(guide, R.id.bnav_rg_ctrl_btn_pause));

		// Each speed tap advances one step; icons and guidance speeds pair by index: 20, then 40,
		// then 60.
		int[] speeds = { R.drawable.store_score_bg, R.drawable.store_set_up, R.drawable.store_route };
		int[] guided = { 20, 40, 60 };
		for (int i = 0; i < speeds.length; i++) {
			click(guide, R.id.bnav_rg_ctrl_btn_speed);
			assertEquals(speeds[i], icon(guide, R.id.bnav_rg_ctrl_btn_speed));
			assertEquals(guided[i], BNRouteGuider.getInstance().getGuidanceSpeed());
		}
	}

	@Test
	public void theTrafficToggleNeedsTheNetworkAndIsRemembered() {
		RouteActivity route = route();
		click(route, R.id.navigation);
		Intent intent = started(route);
		NavigationActivity guide = guidance(intent);
		// Traffic starts off; one tap turns it on, shows a toast, stores the flag and swaps the
		// icon.
		assertEquals(R.drawable.carinfo_close, icon(guide, R.id.bnav_rg_road));
		click(guide, R.id.bnav_rg_road);
		assertEquals("实时路况已开启", ShadowToast.getTextOfLatestToast());
		assertTrue(itsOn());
		assertEquals(R.drawable.carinfo_help_info, icon(guide, R.id.bnav_rg_road));
		// whatever icon it shows, the toggle leaves room for the overview button
		shadowOf(Looper.getMainLooper()).idle();
		View road = guide.findViewById(R.id.bnav_rg_road), overview = guide.findViewById(R.id.bnav_rg_ctrl_btn_overview);
		assertEquals(road.getWidth(), overview.getWidth());
		assertTrue(overview.getRight() <= ((View) overview.getParent()).getWidth());

		// the next guidance starts with traffic on, and the toggle turns it off
		NavigationActivity next = guidance(intent);
		assertEquals(R.drawable.carinfo_help_info, icon(next, R.id.bnav_rg_road));
		click(next, R.id.bnav_rg_road);
		assertEquals("实时路况已关闭", ShadowToast.getTextOfLatestToast());
		assertFalse(itsOn());

		// With no active network the toggle refuses to turn traffic on, and the flag stays false.
		shadowOf((ConnectivityManager) next.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(next, R.id.bnav_rg_road);
		assertEquals("网络未连接，无法开启实时路况", ShadowToast.getTextOfLatestToast());
		assertFalse(itsOn());
	}

	@Test
	public void theRefreshButtonReloadsTheRoadConditionsOnlyOnline() {
		RouteActivity route = route();
		click(route, R.id.navigation);
		NavigationActivity guide = guidance(started(route));
		// The count is read first because it belongs to the MapController singleton and may
		// already be above zero.
		int refreshes = MapController.getInstance().getTrafficRefreshes();
		click(guide, R.id.bnav_rg_ctrl_btn_net_refresh);
		assertEquals("路况已刷新", ShadowToast.getTextOfLatestToast());
		assertEquals(refreshes + 1, MapController.getInstance().getTrafficRefreshes());

		shadowOf((ConnectivityManager) guide.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(guide, R.id.bnav_rg_ctrl_btn_net_refresh);
		assertEquals("网络未连接，无法刷新路况", ShadowToast.getTextOfLatestToast());
		// Offline, the refresh shows a warning and the count stays one above its start.
		assertEquals(refreshes + 1, MapController.getInstance().getTrafficRefreshes());
	}

	/** The Intent CardShareClickListener builds for a card of a store. */
	static Intent cardIntent(double lat, double lng) {
		// Fixed extras for card c1; the share page reads them as it would from the card listener.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionShareActivity.class);
		intent.putExtra("homepage", "http://127.0.0.1/page/card?uuid=c1");
		intent.putExtra("name", "洗车卡");
		intent.putExtra("content", "送你一张洗车卡");
		intent.putExtra("share", "1");
		intent.putExtra("cardUuid", "c1");
		// A zero latitude or longitude counts as no store: the location extras are left out, and
		// the page then hides its route button.
		if (lat != 0 && lng != 0) {
			intent.putExtra("latitude", lat);
			intent.putExtra("longitude", lng);
		}
		return intent;
	}

	@Test
	public void theCardPagesRouteButtonOpensGuidanceToItsStore() {
		PromotionShareActivity card = Robolectric.buildActivity(PromotionShareActivity.class, cardIntent(32.05, 118.78))
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		click(card, R.id.promotion_route);
		Intent intent = started(card);
		assertEquals(LAT, intent.getDoubleExtra("start_latitude", 0), 0);
		// The card's store latitude becomes the guidance end; the start is again the driver's LAT.
		assertEquals(32.05, intent.getDoubleExtra("end_latitude", 0), 0);
		assertEquals(View.VISIBLE, guidance(intent).findViewById(R.id.bnav_rg_ctrl_btn_review).getVisibility());
	}

	@Test
	public void aCardWithoutAStoreHasNoRouteButton() {
		PromotionShareActivity card = Robolectric.buildActivity(PromotionShareActivity.class, cardIntent(0, 0))
				.setup().get();
		// GONE rather than INVISIBLE, so the button takes no space.
		assertEquals(View.GONE, card.findViewById(R.id.promotion_route).getVisibility());
	}
}
