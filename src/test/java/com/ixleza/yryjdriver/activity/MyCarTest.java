/*
 * Robolectric tests of a driver's car screens: viewing a car from the profile and deleting it, a
 * recycled list row showing the right car, editing the engine number, ticket city and licence
 * photo, rejecting a short engine number, and retrying after a network failure. Each test starts
 * the test backend and logs the driver in, then checks both the screens and the cars the backend
 * stores. carIntent builds a car Intent from backend data so a screen can be opened without the
 * profile. pickPhoto answers the photo dialog through the pick and crop steps, with MediaScanner
 * answering the media-store call made on the way.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.view.AddEngineNumDialog;
import com.ixleza.yryjdriver.view.CarInfoHelpDialog;
import com.ixleza.yryjdriver.view.MyListView;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCarTest {

	/** The Intent a car row of the profile builds (CarClickListener), for the server's car with this plate. */
	static Intent carIntent(Backend b, String plate) throws Exception {
		// The car's JSON is found in the backend's cars list by plate and read back through the
		// app's JsonMapper, so the extra is a MyCar like the one a profile row click sends.
		MyCar car = JsonMapper.getMapper().readValue(Backend.find(b.list("cars"), "plate", plate).toString(), MyCar.class);
		return new Intent().putExtra("car", car);
	}

	static String text(Activity a, int id) {
		// Throws ClassCastException if the view is not a TextView and NullPointerException if the
		// id is absent from the layout.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The media scanner Android asks for the camera's file:// output (targetSdk 22): the file stays where it is. */
	public static class MediaScanner extends ContentProvider {
		@Override public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri u) { return null; }
		@Override public Uri insert(Uri u, ContentValues v) { return null; }
		@Override public int delete(Uri u, String s, String[] a) { return 0; }
		@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	/** Answers the photo dialog as the camera or album and the crop would, with a small JPEG where the crop writes. */
	static void pickPhoto(Activity a, int choice) throws Exception {
		// Storage is marked mounted and the scanner registered before the dialog is answered,
		// since the click below may already need both.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		// choice is the id of the dialog's camera or album option; the click starts a picker for
		// result, read back on the next line.
		ShadowDialog.getLatestDialog().findViewById(choice).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		// The xiaoyi/upload directory must already exist, as FileOutputStream creates no parent
		// directories; a 60x40 JPEG at quality 90 is enough to decode as a bitmap.
		File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "xiaoyi/upload/foobar.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The picker's answer points at the file just written; the screen reacts by starting a
		// crop for result, whose action is checked.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop answers RESULT_OK with no data, so the picture the screen shows has to come
		// from the file written above.
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
		// Clears the queue so later getNextStartedActivity calls see only activities started after
		// the photo was picked.
		shadowOf(a).clearNextStartedActivities();
	}

	@Test
	public void viewsACarFromTheProfileAndDeletesIt() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		AppState.getInstance().setHotCities(new String[]{"南京"});
		final ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		final MyListView cars = (MyListView) profile.findViewById(R.id.profile_car_list);
		// The profile loads cars in the background; the seed holds one car, so one row means the
		// list is filled.
		TestBackend.waitFor(() -> cars.getChildCount() == 1);
		cars.getChildAt(0).performClick();
		// Built from the Intent the row click started, so MyCarActivity receives the car extra
		// exactly as the profile sends it.
		final MyCarActivity a = Robolectric.buildActivity(MyCarActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
		TestBackend.waitFor(() -> text(a, R.id.mycar_plate).equals("苏A12345"));
		assertEquals("大众-朗逸", text(a, R.id.mycar_brand));
		assertEquals("2015款 自动 1.6L 舒适版", text(a, R.id.mycar_detail));
		assertEquals("三厢", text(a, R.id.mycar_model));
		// A car with no engine number shows the placeholder text rather than an empty field.
		assertEquals("发动机号:未备忘", text(a, R.id.mycar_engine_no));
		// The photo can arrive after the text, so it gets its own wait for a BitmapDrawable.
		TestBackend.waitFor(() -> ((ImageView) a.findViewById(R.id.mycar_photo)).getDrawable() instanceof BitmapDrawable);

		a.findViewById(R.id.car_delete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.waitFor(a::isFinishing);
		assertEquals("删除车辆成功", ShadowToast.getTextOfLatestToast());
		// Backend.find gives null once no stored car has the plate.
		assertNull(Backend.find(b.list("cars"), "plate", "苏A12345"));
	}

	@Test
	public void aCarRowReusedForAnotherCarShowsThatCar() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		// Adds a second car with empty brand and series names; the list shows it first.
		b.list("cars").add(Backend.JSON.readTree("{\"driver\":\"d1\",\"id\":\"car2\",\"plate\":\"苏B00001\","
				+ "\"brandName\":\"\",\"seriesName\":\"\"}"));
		AppState.getInstance().setHotCities(new String[]{"南京"});
		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		final MyListView cars = (MyListView) profile.findViewById(R.id.profile_car_list);
		TestBackend.waitFor(() -> cars.getChildCount() == 2);
		// the new car's row (first) reused for the other car, as a scrolling list does
		View row = cars.getChildAt(0);
		assertEquals("苏B00001", ((TextView) row.findViewById(R.id.item_car_no)).getText().toString());
		// Binding row 0's view for position 1 mimics recycling: plate and detail must both be
		// replaced, not kept from the first car.
		cars.getAdapter().getView(1, row, cars);
		assertEquals("苏A12345", ((TextView) row.findViewById(R.id.item_car_no)).getText().toString());
		// In the row, brand and series are joined with no separator, unlike mycar_brand on the car
		// screen, which uses a hyphen.
		assertEquals("大众朗逸", ((TextView) row.findViewById(R.id.item_car_detail)).getText().toString());
	}

	@Test
	public void setsTheEngineNumberTicketCityAndLicencePhoto() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		AppState.getInstance().setHotCities(new String[]{"南京", "上海", "苏州"});
		// Opens MyCarActivity straight from carIntent instead of through the profile.
		MyCarActivity car = Robolectric.buildActivity(MyCarActivity.class, carIntent(b, "苏A12345")).setup().get();
		car.findViewById(R.id.mycar_to_driving_license).performClick();
		final CarLicenseActivity a = Robolectric.buildActivity(CarLicenseActivity.class, shadowOf(car).getNextStartedActivity()).setup().get();
		assertEquals("苏A12345", text(a, R.id.license_plate));
		Spinner city = (Spinner) a.findViewById(R.id.license_city);
		// With hot cities set, the spinner starts on the first one.
		assertEquals("南京", city.getSelectedItem());

		a.findViewById(R.id.license_engin_help).performClick();
		assertEquals(CarInfoHelpDialog.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		a.findViewById(R.id.license_photo).performClick();
		pickPhoto(a, R.id.select_photo_album);
		final ImageView pic = (ImageView) a.findViewById(R.id.license_pic);
		// the picked photo, not the placeholder (itself a bitmap)
		assertTrue(pic.getDrawable() instanceof BitmapDrawable && shadowOf(pic.getDrawable()).getCreatedFromResId() != R.drawable.carlicense_default_photo);
		final JsonNode stored = Backend.find(b.list("cars"), "plate", "苏A12345");
		// The upload runs in the background; stored is the node held in the backend's list, so the
		// wait sees licensePhoto appear and its key land in b.files.
		TestBackend.waitFor(() -> stored.has("licensePhoto") && b.files.containsKey(stored.get("licensePhoto").asText()));
		pic.performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// Index 1 of the hot cities is 上海, which must become the first query ticket city once
		// saved.
		city.setSelection(1);
		((TextView) a.findViewById(R.id.license_engine_number)).setText("AB1234");
		a.findViewById(R.id.carlicense_ok).performClick();
		TestBackend.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// After saving, the licence screen starts a fresh MyCarActivity; building it from that
		// Intent checks the new engine number shows there.
		Intent back = shadowOf(a).getNextStartedActivity();
		final MyCarActivity shown = Robolectric.buildActivity(MyCarActivity.class, back).setup().get();
		TestBackend.waitFor(() -> text(shown, R.id.mycar_engine_no).equals("发动机号:AB1234"));
		assertEquals("上海", stored.get("queryTicketCity").get(0).asText());
	}

	@Test
	public void anEngineNumberMustHaveSixCharacters() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		AppState.getInstance().setHotCities(new String[]{"南京"});
		CarLicenseActivity a = Robolectric.buildActivity(CarLicenseActivity.class, carIntent(b, "苏A12345")).setup().get();
		((TextView) a.findViewById(R.id.license_engine_number)).setText("AB123");
		a.findViewById(R.id.carlicense_ok).performClick();
		// AB123 has five characters; the check fails before any request, so the backend logs no
		// POST.
		assertEquals("输入发动机号位数不对，请确认", ShadowToast.getTextOfLatestToast());
		assertTrue(b.requests.stream().noneMatch(r -> r.startsWith("POST")));
	}

	@Test
	public void anEngineNumberCanBeSentAgainAfterTheNetworkFailed() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		final AddEngineNumDialog dialog = Robolectric.buildActivity(AddEngineNumDialog.class, carIntent(b, "苏A12345")).setup().get();
		((TextView) dialog.findViewById(R.id.add_car_engine)).setText("AB1234");
		// Inside offline the request fails and the network toast appears; the button must be
		// enabled again afterwards so the same dialog can resend once online.
		TestBackend.offline(() -> {
			dialog.findViewById(R.id.add_engine_ok).performClick();
			TestBackend.waitFor(() -> "网络错误或连接失败".equals(ShadowToast.getTextOfLatestToast()));
			return null;
		});
		assertTrue(dialog.findViewById(R.id.add_engine_ok).isEnabled());
		dialog.findViewById(R.id.add_engine_ok).performClick();
		TestBackend.waitFor(dialog::isFinishing);
		// The retry reaches the backend and the number is stored on the car.
		assertEquals("AB1234", Backend.find(b.list("cars"), "plate", "苏A12345").get("engineNumber").asText());
	}
}
