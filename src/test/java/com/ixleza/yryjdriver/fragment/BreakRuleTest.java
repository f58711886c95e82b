/*
 * Tests the traffic-ticket tab of the home screen. It covers the login prompt when logged out, the
 * no-car view, and the ticket lookup through the source the server names. It also covers a network
 * failure of that source, and the engine-number dialog that a car without one needs. home() opens
 * the home screen on that tab with hot cities set, cars() waits for the car list to fill, and
 * ticket() reads a field of a ticket row nested in a car row. BreakRuleFragment.pendingCarIndex is
 * static and holds the car whose lookup waits for an engine number; the tests check it is back to
 * -1 however that wait ends.
 */
package com.ixleza.yryjdriver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;
import com.ixleza.yryjdriver.activity.HomeActivity;
import com.ixleza.yryjdriver.activity.LoginActivity;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.view.AddEngineNumDialog;
import com.ixleza.yryjdriver.view.MyListView;

import backend.Backend;

import org.codehaus.jackson.node.ObjectNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BreakRuleTest {

	static ActivityController<HomeActivity> home() {
		// Hot cities are set before setup, as the welcome screen would have loaded them.
		AppState.getInstance().setHotCities(new String[]{"南京", "上海"});
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
		// The tab is switched by clicking its button, so the fragment is shown the way a user
		// reaches it.
		home.get().findViewById(R.id.id_tab_break_rule).performClick();
		return home;
	}

	static MyListView cars(HomeActivity home) throws Exception {
		final MyListView cars = (MyListView) home.findViewById(R.id.my_car_list);
		// The list fills after the server replies, so the helper waits for the first row.
		TestBackend.waitFor(() -> cars.getChildCount() > 0);
		return cars;
	}

	static String ticket(View row, int i, int id) {
		// Throws if the car row holds fewer than i + 1 ticket rows.
		return ((TextView) ((MyListView) row.findViewById(R.id.break_rule_list)).getChildAt(i).findViewById(id)).getText().toString();
	}

	@Test
	public void loggedOutTheTabOffersTheLogin() throws Exception {
		TestBackend.start();
		HomeActivity home = home().get();
		View login = home.findViewById(R.id.break_rule_no_login);
		assertEquals(View.VISIBLE, login.getVisibility());
		login.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aDriverWhoseCarsWereAllDeletedIsToldHeHasNone() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		// The cars are removed after logging in, so the server answers the car query with its
		// not-found reply.
		b.list("cars").removeAll();
		HomeActivity home = home().get();
		// the server's "no cars" reply, logged as it arrives, then handled
		TestBackend.waitFor(() -> ShadowLog.getLogsForTag("yryjDriver").stream().anyMatch(l -> l.msg.contains("车辆未找到 ")));
		TestBackend.waitFor(() -> true);
		assertEquals(View.VISIBLE, home.findViewById(R.id.break_rule_no_car).getVisibility());
		assertEquals(0, ((MyListView) home.findViewById(R.id.my_car_list)).getChildCount());
	}

	@Test
	public void aCarsTicketsComeFromTheSourceTheServerNames() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		((ObjectNode) b.list("cars").get(0)).put("engineNumber", "AB1234");
		// The added car appears first in the list, which is why the original car 苏A12345 is row 1.
		b.list("cars").add(Backend.JSON.readTree("{\"driver\":\"d1\",\"id\":\"car2\",\"plate\":\"苏B00001\","
				+ "\"engineNumber\":\"CD5678\",\"brandName\":\"\",\"seriesName\":\"\"}"));
		HomeActivity home = home().get();
		MyListView cars = cars(home);
		final View row = cars.getChildAt(1);
		assertEquals("苏A12345", ((TextView) row.findViewById(R.id.item_car_No)).getText().toString());
		row.performClick();
		// While the lookup runs, the row's searching indicator is visible; it must be hidden once
		// the two tickets arrive.
		assertEquals(View.VISIBLE, row.findViewById(R.id.is_serching).getVisibility());
		TestBackend.waitFor(() -> ((MyListView) row.findViewById(R.id.break_rule_list)).getChildCount() == 2);
		assertEquals(View.GONE, row.findViewById(R.id.is_serching).getVisibility());
		assertEquals("南京市玄武区中山路与珠江路交叉口 机动车违反禁令标志指示 2016-03-01 08:32 罚款200元 扣3分",
				ticket(row, 0, R.id.break_rule_address) + " " + ticket(row, 0, R.id.break_rule_info) + " "
						+ ticket(row, 0, R.id.break_rule_time) + " " + ticket(row, 0, R.id.break_rule_money) + " "
						+ ticket(row, 0, R.id.break_rule_score));
		// The request the backend recorded must go to the source path with the car's plate and
		// engine number.
		assertTrue(b.requests.stream().anyMatch(r -> r.startsWith("GET /ticket-source/query?plate=苏A12345&engine=AB1234")));

		final View cleanRow = cars.getChildAt(0);
		// The added car has no tickets, so the congratulating toast appears and its ticket list
		// stays hidden.
		cleanRow.performClick();
		TestBackend.waitFor(() -> "恭喜你没有违章，请继续保持哦...".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, cleanRow.findViewById(R.id.break_rule_list).getVisibility());
	}

	@Test
	public void aTicketSourceThatCannotBeReachedIsReportedAsANetworkError() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		((ObjectNode) b.list("cars").get(0)).put("engineNumber", "AB1234");
		HomeActivity home = home().get();
		cars(home).getChildAt(0).performClick();
		// the server has named the source; the source is down by the time the app fetches it
		for (int i = 0; i < 500 && ShadowLog.getLogsForTag("yryjDriver").stream().noneMatch(l -> l.msg.contains("ticket-source")); i++) {
			Thread.sleep(20);
		}
		TestBackend.offline(() -> {
			TestBackend.waitFor(() -> "网络错误或连接失败".equals(ShadowToast.getTextOfLatestToast()));
			return null;
		});
	}

	@Test
	public void aCarWithoutEngineNumberAsksForItThenLooksUp() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		ActivityController<HomeActivity> home = home();
		final View row = cars(home.get()).getChildAt(0);
		row.performClick();
		// A car without an engine number opens the dialog activity, with the car serialized in the
		// intent, instead of looking up tickets.
		Intent ask = shadowOf(home.get()).getNextStartedActivity();
		assertEquals("苏A12345", ((MyCar) ask.getSerializableExtra("car")).getPlate());
		AddEngineNumDialog dialog = Robolectric.buildActivity(AddEngineNumDialog.class, ask).setup().get();
		((TextView) dialog.findViewById(R.id.add_car_engine)).setText("AB123");
		dialog.findViewById(R.id.add_engine_ok).performClick();
		assertEquals("发动机号错误，请核实", ShadowToast.getTextOfLatestToast());
		((TextView) dialog.findViewById(R.id.add_car_engine)).setText("AB1234");
		dialog.findViewById(R.id.add_engine_ok).performClick();
		TestBackend.waitFor(dialog::isFinishing);
		assertEquals("AB1234", b.list("cars").get(0).get("engineNumber").asText());

		// Pausing and resuming the home screen runs the pending lookup for the saved car, after
		// which pendingCarIndex must be -1.
		home.pause().resume();
		TestBackend.waitFor(() -> {
			View shown = ((MyListView) home.get().findViewById(R.id.my_car_list)).getChildAt(0);
			return shown != null && ((MyListView) shown.findViewById(R.id.break_rule_list)).getChildCount() == 2;
		});
		assertEquals(-1, BreakRuleFragment.pendingCarIndex);
	}

	@Test
	public void aTouchOutsideTheEngineDialogDropsThePendingLookup() throws Exception {
		TestBackend.start();
		TestDriver.logIn();
		ActivityController<HomeActivity> home = home();
		cars(home.get()).getChildAt(0).performClick();
		AddEngineNumDialog dialog = Robolectric.buildActivity(AddEngineNumDialog.class,
				shadowOf(home.get()).getNextStartedActivity()).setup().get();
		long now = SystemClock.uptimeMillis();
		// (-100, -100) lies outside the dialog's window, so this down/up pair is a touch outside,
		// which finishes the dialog and clears the pending car.
		dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, -100, -100, 0));
		dialog.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, -100, -100, 0));
		assertTrue(dialog.isFinishing());
		assertEquals(-1, BreakRuleFragment.pendingCarIndex);

		// After resume, nothing is started again, because no car is pending.
		home.pause().resume();
		cars(home.get());
		assertNull(shadowOf(home.get()).getNextStartedActivity());
	}
}
