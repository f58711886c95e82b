/*
 * Tests RouteActivity, which shows a store from the StoreInfo in its Intent, draws the driving
 * route from the driver's position and centres a Baidu map on the driver. The driver's position
 * comes from the app's background location. The Before method lets it deliver its first fix, and
 * the yryj.location system property can move it. The After method clears that property, so later
 * tests start again from the default fix. routeIntent rebuilds the Intent the store detail sends,
 * carrying the store both as a Serializable and as lat and lng extras.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Polyline;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.StoreInfo;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The route from the driver to a store, opened from the store detail's route button. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

	/** The location stand-in's default fix, the driver's position. */
	static final double LAT = 32.0603, LNG = 118.7969;

	@Before
	public void driverIsLocated() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the app's background location (AppInitializer) has had its first fix
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void clearLocation() {
		// Removing the property returns the location to its default fix for the next test.
		System.clearProperty("yryj.location");
	}

	/** The Intent StoreRouteClickListener builds from the store detail's StoreInfo. */
	static Intent routeIntent(double lat, double lng) {
		StoreInfo store = new StoreInfo();
		store.setId("s1");
		store.setName("洁净洗车中心");
		store.setAddress("南京市鼓楼区中山路1号");
		store.setDistance(3.5);
		store.setLatitude(lat);
		store.setLongitude(lng);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class);
		Bundle bundle = new Bundle();
		// The screen gets the store twice: whole in the bundle, and as separate lat and lng
		// extras.
		bundle.putSerializable("storeInfo", store);
		intent.putExtras(bundle);
		intent.putExtra("lat", store.getLatitude());
		intent.putExtra("lng", store.getLongitude());
		return intent;
	}

	static String text(RouteActivity route, int id) {
		return ((TextView) route.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheStoreAndTheDrivingRouteOnAMapThatFollowsTheDriver() {
		RouteActivity route = Robolectric.buildActivity(RouteActivity.class, routeIntent(32.05, 118.78)).setup().get();
		// Idling the main looper runs the queued map and route work before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("洁净洗车中心", text(route, R.id.route_store_name));
		// The distance 3.5 is shown as 全程3.5公里.
		assertEquals("全程3.5公里", text(route, R.id.route_store_distance));
		assertEquals("南京市鼓楼区中山路1号", text(route, R.id.route_store_address));
		MapStatus status = route.baiduMap.getMapStatus();
		// The map centres on the driver, not on the store, at zoom 16.
		assertEquals(LAT, status.target.latitude, 0);
		assertEquals(LNG, status.target.longitude, 0);
		assertEquals(16, status.zoom, 0);
		Polyline line = (Polyline) route.baiduMap.getOverlays().get(0);
		// The line's first point carries the driver's latitude and its second the store's
		// longitude, 118.78, so it runs from driver to store.
		assertEquals(LAT, line.getPoints().get(0).latitude, 0);
		assertEquals(118.78, line.getPoints().get(1).longitude, 0);

		route.findViewById(R.id.route_enlarge).performClick();
		route.findViewById(R.id.route_enlarge).performClick();
		route.findViewById(R.id.route_to_narrow).performClick();
		// Two zoom-ins and one zoom-out from 16 give 17.
		assertEquals(17, route.baiduMap.getMapStatus().zoom, 0);

		// the driver moves on: locate-me centres on the newest fix
		System.setProperty("yryj.location", "32.07,118.8,南京市");
		// Idling for three seconds lets the location updates pick up the new position before
		// locate-me is pressed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		route.findViewById(R.id.route_to_me).performClick();
		assertEquals(32.07, route.baiduMap.getMapStatus().target.latitude, 0);
		assertEquals(118.8, route.baiduMap.getMapStatus().target.longitude, 0);
		// The driver's location data moves with the fix, as well as the camera.
		assertEquals(32.07, route.baiduMap.getLocationData().latitude, 0);

		route.findViewById(R.id.route_back).performClick();
		assertTrue(route.isFinishing());
	}

	@Test
	public void aDriverAlreadyAtTheStoreGetsNoRoute() {
		// The store sits on the driver's own fix, so no route can be found.
		RouteActivity route = Robolectric.buildActivity(RouteActivity.class, routeIntent(LAT, LNG)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
		// With no route there is no polyline, and the overlay list stays empty.
		assertTrue(route.baiduMap.getOverlays().isEmpty());
	}
}
