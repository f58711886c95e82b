/*
 * Robolectric tests of the store map screen opened from home. Each test starts the test backend,
 * opens home, taps its map button and builds MapActivity from the Intent home started, so the map
 * gets the same extras a real launch would. The first test checks the store pins, the card and
 * camera following a tapped pin, and the card's link to the store page. The second checks the
 * zoom, locate and back buttons.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

	@Test
	public void theMapPinsTheListedStoresAndItsCardFollowsTheTappedPin() throws Exception {
		TestBackend.start();
		HomeActivity home = HomeTest.open();
		home.findViewById(R.id.id_to_map).performClick();
		// Built from the Intent home started rather than a bare one; setup runs the whole
		// start-up, so the pins and card exist before the assertions.
		MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

		List<Overlay> pins = map.baiduMap.getOverlays();
		// One overlay per listed store; index 2 is the Jiangning store, whose marker extras carry
		// the price and score the card shows once it is tapped.
		assertEquals(4, pins.size());
		Marker first = (Marker) pins.get(0), jiangning = (Marker) pins.get(2);
		assertEquals("24.0", jiangning.getExtraInfo().getString("storeMemPrice"));
		assertEquals("4.6", jiangning.getExtraInfo().getString("storeScore"));
		assertTrue(jiangning.getIcon().getBitmap().getWidth() > 0);
		// the card and the camera start on store 0
		assertEquals("洁诚洗车(新街口店)", StoreDetailTest.text(map, R.id.map_store_name));
		assertEquals("25.0", StoreDetailTest.text(map, R.id.map_store_member_price));
		assertEquals(first.getPosition().latitude, map.baiduMap.getMapStatus().target.latitude, 1e-9);
		assertEquals(14, map.baiduMap.getMapStatus().zoom, 0);

		BitmapDescriptor firstIcon = first.getIcon(), pinIcon = jiangning.getIcon();
		// The tapped pin must get a new icon descriptor while the first pin keeps the very same
		// object, and the camera recentres on the tapped pin.
		map.baiduMap.performMarkerClick(jiangning);
		assertEquals("蓝天汽车服务(江宁店)", StoreDetailTest.text(map, R.id.map_store_name));
		assertEquals("南京市江宁区双龙大道1000号", StoreDetailTest.text(map, R.id.map_store_address));
		assertEquals("28.0", StoreDetailTest.text(map, R.id.map_store_price));
		assertEquals("4.6", StoreDetailTest.text(map, R.id.map_store_score));
		assertNotSame(pinIcon, jiangning.getIcon());
		assertSame(firstIcon, first.getIcon());
		assertEquals(jiangning.getPosition().longitude, map.baiduMap.getMapStatus().target.longitude, 1e-9);

		map.findViewById(R.id.map_to_store).performClick();
		Intent detail = shadowOf(map).getNextStartedActivity();
		assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("s4", detail.getStringExtra("storeId"));
		// storeId and storeDistance belong to the tapped store, not store 0, so the card's button
		// follows the last pin tapped.
		assertEquals(12.5, detail.getDoubleExtra("storeDistance", 0), 1e-9);
	}

	@Test
	public void locateAndZoomButtonsMoveTheMapAndBackCloses() throws Exception {
		TestBackend.start();
		HomeActivity home = HomeTest.open();
		home.findViewById(R.id.id_to_map).performClick();
		MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// Drains tasks posted during start-up so they run before the buttons are tried.
		shadowOf(Looper.getMainLooper()).idle();
		map.findViewById(R.id.map_enlarge).performClick();
		// The map starts at zoom 14, so one enlarge gives 15 and two narrows then give 13.
		assertEquals(15, map.baiduMap.getMapStatus().zoom, 0);
		map.findViewById(R.id.map_to_narrow).performClick();
		map.findViewById(R.id.map_to_narrow).performClick();
		assertEquals(13, map.baiduMap.getMapStatus().zoom, 0);

		map.findViewById(R.id.map_to_me).performClick();
		MapStatus status = map.baiduMap.getMapStatus();
		// The locate button recentres on the driver's position, which also becomes the map's
		// location data.
		assertEquals(32.0603, status.target.latitude, 1e-9);
		assertEquals(118.7969, status.target.longitude, 1e-9);
		assertEquals(32.0603, map.baiduMap.getLocationData().latitude, 1e-9);

		map.findViewById(R.id.map_back).performClick();
		assertTrue(map.isFinishing());
	}
}
