/*
 * Checks the profile screen against the in-process Backend. When logged out, it offers the login;
 * when logged in, it loads the driver's phone, wallet, credit, coupons, cars and latest service,
 * calls the service line and logs out. The data fills in asynchronously, so each test waits with
 * TestBackend.waitFor until every field it asserts has been set. Shared app state, namely the hot
 * city list in AppState and the JPush tags, is set or cleared before the activity is built, so the
 * assertions see only what this screen did. One test draws CircleImageView straight into a bitmap
 * to check its round clipping.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.view.CircleImageView;

import backend.Backend;

import java.util.Collections;

import org.codehaus.jackson.node.ObjectNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	@Test
	public void loggedOutItOffersTheLogin() throws Exception {
		TestBackend.start();
		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		assertEquals("您还没有登录~", profile.phoneText.getText().toString());
		// Without a logged-in user, the login/logout button starts LoginActivity instead of
		// logging out.
		profile.findViewById(R.id.profile_login_logout).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loggedInItShowsTheDriversDataCallsServiceAndLogsOut() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		// a second, newer service: the profile shows the latest
		ObjectNode newer = b.list("history").addObject();
		// putAll copies every field of the first history entry, so the added entry differs only in
		// time, title and serviceUuid. Its larger time is what must make it the one the profile
		// shows.
		newer.putAll((ObjectNode) b.list("history").get(0));
		newer.put("time", 1766000000000L);
		newer.put("title", "小车精洗");
		newer.put("serviceUuid", "h2");
		// Cleared so that the later check proves the profile itself set the driver's id as the
		// only tag.
		cn.jpush.android.api.JPushInterface.tags.clear();
		// the welcome screen has loaded the hot cities
		AppState.getInstance().setHotCities(new String[]{"南京"});
		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		// Waits for all four areas because they can fill in at different times; asserting after
		// the phone alone could still see an empty prepay or car list.
		TestBackend.waitFor(() -> profile.phoneText.getText().toString().contains("****") && profile.prepayText.length() > 0
				&& profile.carList.getChildCount() > 0 && profile.historyTitle.length() > 0);
		// The phone is masked in the middle, keeping the first three and last four digits.
		assertEquals("138****0001", profile.phoneText.getText().toString());
		// The wallet's 120.5 is shown with two decimals and a ￥ sign.
		assertEquals("￥120.50", profile.prepayText.getText().toString());
		assertEquals("300", profile.creditText.getText().toString());
		assertEquals("2", profile.couponText.getText().toString());
		assertEquals("苏A12345", ((TextView) profile.carList.getChildAt(0).findViewById(R.id.item_car_no)).getText().toString());
		assertEquals("小车精洗", profile.historyTitle.getText().toString());
		assertEquals(Collections.singleton("d1"), cn.jpush.android.api.JPushInterface.tags);

		profile.findViewById(R.id.profile_call_service).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// The call needs the confirmation dialog's positive button; only then is an ACTION_CALL
		// Intent started.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// peek leaves the Intent recorded, so the next line can still take it.
		TestBackend.waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
		Intent call = shadowOf(profile).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000123456", call.getDataString());

		profile.findViewById(R.id.profile_login_logout).performClick();
		// Logging out clears the stored user access at once, before the screen refreshes.
		assertNull(MyApplication.getInstance().getUserAccess(RuntimeEnvironment.getApplication()));
		// The screen is replaced by a fresh ProfileActivity rather than updated in place, so the
		// test waits for the static instance to change and then checks the new one.
		TestBackend.waitFor(() -> ProfileActivity.instance != profile);
		assertEquals("您还没有登录~", ProfileActivity.instance.phoneText.getText().toString());
	}

	@Test
	public void theRoundPictureDrawsWithoutAnImageAndWithAnyDrawable() {
		CircleImageView view = new CircleImageView(RuntimeEnvironment.getApplication());
		// With no drawable the view must draw nothing, so the centre pixel stays 0, fully
		// transparent.
		view.setImageDrawable(null);
		// Measured and laid out at 64 by 64, so the circle has a radius of 32 around (32, 32).
		view.measure(View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 64, 64);
		Bitmap shown = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shown));
		assertEquals(0, shown.getPixel(32, 32));
		view.setImageDrawable(new ColorDrawable(Color.RED));
		view.draw(new Canvas(shown));
		assertEquals(Color.RED, shown.getPixel(32, 32));
		// The corner pixel (1, 1) lies about 43.8 px from the centre, outside the 32 px circle, so
		// it stays transparent while the centre turns red.
		assertEquals(0, shown.getPixel(1, 1));
	}

	@Test
	public void withTheNetworkDownTheDialogClosesAndTheAccountOpens() throws Exception {
		TestBackend.start();
		TestDriver.logIn();
		// The requests fail inside offline; it takes a callable, hence the return null.
		TestBackend.offline(() -> {
			ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
			// A failed load must still dismiss the loading dialog, or the account button behind it
			// could not be used.
			TestBackend.waitFor(() -> !profile.loadingDialog.isShowing());
			profile.findViewById(R.id.profile_to_account).performClick();
			assertEquals(AccountActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
			return null;
		});
	}

	@Test
	public void withAnEmptyHotCityListTheDriversPhoneShows() throws Exception {
		TestBackend.start();
		TestDriver.logIn();
		// An empty hot city list must not stop the driver's data from loading.
		AppState.getInstance().setHotCities(new String[0]);
		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		TestBackend.waitFor(() -> profile.phoneText.getText().toString().contains("****"));
		assertEquals("138****0001", profile.phoneText.getText().toString());
	}
}
