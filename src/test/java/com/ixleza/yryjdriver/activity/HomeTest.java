/*
 * Robolectric tests of HomeActivity: its three tabs, opening from the car selection, and switching
 * city. open goes through WelComeActivity as a later run of the app does and waits for the store
 * list. list, row and lastStoreList read that screen and the requests the backend got. lineX
 * evaluates the underline's slide animation at its end to get the resting x offset, which is
 * compared with the activity's indicator offsets.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ListView;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.database.KeyValueStore;
import com.ixleza.yryjdriver.entity.ListStore;
import com.ixleza.yryjdriver.location.AppState;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** A later run of the app: the splash, then the home screen it opens, with the store list loaded. */
	public static HomeActivity open() throws Exception {
		// Storing a last version of 1.0 sends the splash down its later-run path. commit is used
		// instead of apply so the value is written synchronously before the splash is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("lastVersion", Context.MODE_PRIVATE)
				.edit().putString("version", "1.0").commit();
		WelComeActivity splash = Robolectric.buildActivity(WelComeActivity.class).setup().get();
		// A one-element array lets the lambda keep the intent it polled, because a captured local
		// must be effectively final.
		final Intent[] next = new Intent[1];
		// getNextStartedActivity consumes the intent, so it is stored on the same poll that finds
		// it.
		TestBackend.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
		TestBackend.waitFor(() -> list(home).getCount() > 0);
		return home;
	}

	public static ListView list(HomeActivity home) {
		return (ListView) home.findViewById(R.id.id_store_list);
	}

	public static String row(HomeActivity home, int position) {
		return ((ListStore) list(home).getAdapter().getItem(position)).getName();
	}

	/** The last store list request the server received. */
	public static String lastStoreList(Backend b) {
		String last = null;
		// The loop runs while holding b.requests' monitor, and the last matching request wins. The
		// result is null if none matched.
		synchronized (b.requests) {
			for (String r : b.requests) if (r.startsWith("GET /yryjapi/v2/storelist?")) last = r;
		}
		return last;
	}

	@Test
	public void tabsSwitchPagesAndSlideTheIndicator() throws Exception {
		TestBackend.start();
		HomeActivity home = open();
		home.findViewById(R.id.id_tab_promotion).performClick();
		// Promotion is page 2, break-rule page 1 and wash page 0, and each is matched to its own
		// indicator offset within half a pixel.
		assertEquals(2, home.viewPager.getCurrentItem());
		assertEquals(home.thirdIndicatorOffset, lineX(home), 0.5);
		home.findViewById(R.id.id_tab_break_rule).performClick();
		assertEquals(1, home.viewPager.getCurrentItem());
		assertEquals(home.secondIndicatorOffset, lineX(home), 0.5);
		home.findViewById(R.id.id_tab_wash).performClick();
		assertEquals(0, home.viewPager.getCurrentItem());
		assertEquals(home.firstIndicatorOffset, lineX(home), 0.5);
	}

	@Test
	public void openedFromTheCarSelectionItShowsTheSecondTab() throws Exception {
		TestBackend.start();
		AppState.getInstance().setHotCities(new String[]{"南京"});
		// The from=selectCar extra alone starts the activity on page 1, with no splash.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("from", "selectCar");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		assertEquals(1, home.viewPager.getCurrentItem());
		assertEquals(home.secondIndicatorOffset, lineX(home), 0.5);
	}

	/** Where the underline comes to rest at the end of its slide. */
	static float lineX(HomeActivity home) {
		Animation slide = home.welcomeLine.getAnimation();
		// Initialising with 1×1 sizes and a start time of 0 lets getTransformation at the full
		// duration give the end state; the matrix's MTRANS_X entry is the x translation.
		slide.initialize(1, 1, 1, 1);
		slide.setStartTime(0);
		Transformation t = new Transformation();
		slide.getTransformation(slide.getDuration(), t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		return m[Matrix.MTRANS_X];
	}

	@Test
	public void choosingACityStoresItAndReloadsTheStoreList() throws Exception {
		Backend b = TestBackend.start();
		final HomeActivity home = open();
		assertEquals("洁诚洗车(新街口店)", row(home, 0));
		home.citySpinner.setSelection(1);
		// Selecting position 1 picks 上海: the list reloads with its single store, the city is saved
		// under the key city, and the last storelist request carries city=上海.
		TestBackend.waitFor(() -> "洁诚洗车(徐家汇店)".equals(row(home, 0)));
		assertEquals("上海", KeyValueStore.getValue(home, "city"));
		assertEquals(1, list(home).getCount());
		assertTrue(lastStoreList(b).contains("&city=上海&"));

		// a city without stores shows the empty view in place of the list
		home.citySpinner.setSelection(2);
		final View empty = home.findViewById(R.id.no_store_list);
		// Position 2 is a city with no stores, so the empty view takes the place of the list.
		TestBackend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list(home).getVisibility());
		assertEquals("附近暂无门店", ((TextView) empty).getText().toString());
	}
}
