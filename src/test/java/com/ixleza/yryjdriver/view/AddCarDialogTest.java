/*
 * Robolectric tests of AddCarDialog that log a driver in with TestDriver.logIn and send plates to
 * the backend from TestBackend.start. A dialog is reached either from ProfileActivity's add-car
 * button, built from the intent Robolectric recorded, or built directly with no intent. The
 * province comes from ProvinceDialog, whose result is handed back to the add-car dialog by hand.
 * Each submit is followed by a wait on a toast or on the dialog finishing, because the answer
 * arrives later.
 */
package com.ixleza.yryjdriver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;
import com.ixleza.yryjdriver.activity.ProfileActivity;
import com.ixleza.yryjdriver.location.AppState;

import backend.Backend;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddCarDialogTest {

	/**
	 * The button must start the dialog with a plain start, not for a result, for
	 * getNextStartedActivity to yield its intent; building from that intent gives the dialog its
	 * extras.
	 */
	static AddCarDialog open(Activity from) {
		from.findViewById(R.id.profile_add_car).performClick();
		return Robolectric.buildActivity(AddCarDialog.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/**
	 * Only fills in the plate and presses OK; callers wait for the outcome themselves.
	 */
	static void submit(AddCarDialog dialog, String plate) {
		((TextView) dialog.findViewById(R.id.add_car_plate)).setText(plate);
		dialog.findViewById(R.id.add_car_ok).performClick();
	}

	@Test
	public void addsACarFromTheProfile() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		AppState.getInstance().setHotCities(new String[]{"南京"});
		ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
		final ProfileActivity profile = controller.get();
		final MyListView cars = (MyListView) profile.findViewById(R.id.profile_car_list);
		// The profile lists the one car the backend starts with; waiting for it means the list has
		// loaded before a car is added.
		TestBackend.waitFor(() -> cars.getChildCount() == 1);
		final AddCarDialog dialog = open(profile);

		dialog.findViewById(R.id.select_province).performClick();
		Intent pick = shadowOf(dialog).getNextStartedActivityForResult().intent;
		ProvinceDialog provinces = Robolectric.buildActivity(ProvinceDialog.class, pick).setup().get();
		TextView jing = (TextView) provinces.findViewById(2131231006);
		assertEquals("京", jing.getText().toString());
		jing.performClick();
		assertTrue(provinces.isFinishing());
		// Robolectric does not deliver results between the two activities, so the pick is passed
		// on here.
		shadowOf(dialog).receiveResult(pick, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
		assertEquals("京", ((TextView) dialog.findViewById(R.id.add_car_province)).getText().toString());

		dialog.findViewById(R.id.add_car_suv).performClick();
		// Typed in lower case with a space, yet the backend then holds 京B8K888: the chosen
		// province is prefixed, the space dropped and the letters upper-cased, and the SUV choice
		// reaches washType.
		submit(dialog, "b 8k888");
		TestBackend.waitFor(dialog::isFinishing);
		assertEquals("添加车辆成功", ShadowToast.getTextOfLatestToast());
		JsonNode car = Backend.find(b.list("cars"), "plate", "京B8K888");
		assertEquals("SUV", car.get("washType").asText());

		// Pausing and resuming the profile makes it load the cars again; the new car then shows as
		// the first of two rows.
		controller.pause().resume();
		TestBackend.waitFor(() -> cars.getChildCount() == 2);
		assertEquals("京B8K888", ((TextView) cars.getChildAt(0).findViewById(R.id.item_car_no)).getText().toString());
	}

	@Test
	public void aPlateMustBeOneProvinceAndSixLettersOrDigitsAndNew() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		AppState.getInstance().setHotCities(new String[]{"南京"});
		final AddCarDialog dialog = open(Robolectric.buildActivity(ProfileActivity.class).setup().get());
		// Five characters is one short of six, and the hyphen in the next plate is neither letter
		// nor digit; both are turned away with the same toast.
		submit(dialog, "A1234");
		assertEquals("车牌号输入有误", ShadowToast.getTextOfLatestToast());
		submit(dialog, "A1234-");
		assertEquals("车牌号输入有误", ShadowToast.getTextOfLatestToast());
		// No PUT reached the backend, so the rejected plates were never sent.
		assertTrue(b.requests.stream().noneMatch(r -> r.startsWith("PUT")));

		// This plate passes the local check but is already on the backend, which answers with the
		// duplicate message and keeps its single car.
		submit(dialog, "a12345");
		TestBackend.waitFor(() -> "该车牌号已添加".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, b.list("cars").size());
	}

	@Test
	public void aPlateCanBeSentAgainAfterTheNetworkFailed() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		// Built without a profile or an intent, so no province is picked and no car type is
		// clicked.
		final AddCarDialog dialog = Robolectric.buildActivity(AddCarDialog.class).setup().get();
		// Requests made inside the block fail as if there were no network; the block returns null
		// as it has no value to give.
		TestBackend.offline(() -> {
			submit(dialog, "a54321");
			TestBackend.waitFor(() -> "网络错误或连接失败".equals(ShadowToast.getTextOfLatestToast()));
			return null;
		});
		// After the failure the OK button is usable again, which lets the same plate be sent a
		// second time.
		assertTrue(dialog.findViewById(R.id.add_car_ok).isEnabled());
		submit(dialog, "a54321");
		TestBackend.waitFor(dialog::isFinishing);
		// With no choice made the car gets 五座及以下轿车 as washType, and a54321 is stored as 苏A54321,
		// with 苏 as province.
		assertEquals("五座及以下轿车", Backend.find(b.list("cars"), "plate", "苏A54321").get("washType").asText());
	}
}
