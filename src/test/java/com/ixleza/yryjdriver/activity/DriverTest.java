/*
 * Robolectric tests of the driver's own details, reached from ProfileActivity: changing the
 * nickname, changing the password, and uploading a cropped album photo as the avatar. driverScreen
 * logs d1 in, waits for the profile to load userInfo and follows its intent into DriverActivity.
 * passwordScreen goes one screen further and submits three fields. Each test checks the screen or
 * toasts and also the drivers list in the backend, where a password is kept as Base64 of its MD5
 * digest.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;
import com.ixleza.yryjdriver.location.AppState;

import backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DriverTest {

	@Test
	public void aNewNicknameIsSavedAndShown() throws Exception {
		Backend b = TestBackend.start();
		DriverActivity driver = driverScreen();
		driver.findViewById(R.id.driver_change_nikename).performClick();
		// Each screen is built from the intent its predecessor started, so the extras the app
		// passes are exercised.
		DriverNikenameActivity edit = Robolectric.buildActivity(DriverNikenameActivity.class, shadowOf(driver).getNextStartedActivity()).setup().get();
		edit.nameEdit.setText("小张");
		edit.findViewById(R.id.nikename_change).performClick();
		// next waits for the edit screen to start DriverActivity. The new screen, the toast and
		// the backend must all carry the new nickname.
		DriverActivity back = Robolectric.buildActivity(DriverActivity.class, next(edit)).setup().get();
		assertEquals("修改昵称成功", ShadowToast.getTextOfLatestToast());
		assertEquals("小张", ((TextView) back.findViewById(R.id.driver_nike_name)).getText().toString());
		assertEquals("小张", d1(b).get("nickname").asText());
	}

	@Test
	public void aChangedPasswordLogsOut() throws Exception {
		Backend b = TestBackend.start();
		DriverPasswordActivity pwd = passwordScreen("123456", "abc123", "abc123");
		// The latest dialog's message stays empty until the server answers, so its length is the
		// signal to read it.
		TestBackend.waitFor(() -> message().length() > 0);
		assertEquals("修改密码成功\n稍后跳转到登录", message());
		// The stored password is Base64 of the MD5 digest of abc123.
		assertEquals(new String(Base64.encodeBase64(DigestUtils.md5("abc123"))), d1(b).get("pwd").asText());
		// Idling for two seconds lets the delayed switch to LoginActivity run; by then the saved
		// session is gone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(LoginActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
		assertNull(MyApplication.getInstance().getUserAccess(pwd));
	}

	@Test
	public void mismatchedNewPasswordsOrAWrongOldOneChangeNothing() throws Exception {
		Backend b = TestBackend.start();
		// Mismatched new passwords are caught on the device: a toast appears and no /profile
		// request is made.
		passwordScreen("123456", "abc123", "abc124");
		assertEquals("两次输入的新密码不同\n请核对", ShadowToast.getTextOfLatestToast());
		assertFalse(b.requests.toString().contains("/profile"));

		DriverPasswordActivity pwd = passwordScreen("111111", "abc123", "abc123");
		TestBackend.waitFor(() -> message().length() > 0);
		assertEquals("原密码错误", message());
		// The server rejects the wrong old password, d1's stored value is unchanged, and the
		// screen stays open for another try.
		assertEquals("4QrcOUm6Wau+VuBX8g+IPg==", d1(b).get("pwd").asText());
		assertFalse(pwd.isFinishing());
	}

	@Test
	public void anAlbumPhotoIsCroppedAndUploadedAsTheNewAvatar() throws Exception {
		Backend b = TestBackend.start();
		// External storage is marked mounted before the driver screen is built, ahead of the photo
		// flow.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		DriverActivity driver = driverScreen();
		driver.findViewById(R.id.driver_photo).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		picker.findViewById(R.id.select_photo_album).performClick();
		Intent album = shadowOf(driver).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		// The album result carries a content URI, which the activity passes on to a crop intent.
		shadowOf(driver).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

		// the crop screen writes its JPEG to the file it is given
		Intent crop = shadowOf(driver).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// EXTRA_OUTPUT names the file the crop writes. The test writes a 512×512 JPEG at quality
		// 90 there and returns RESULT_OK with no data, so the activity must read the file itself.
		File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		FileOutputStream out = new FileOutputStream(cropped);
		Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		shadowOf(driver).receiveResult(crop, Activity.RESULT_OK, null);

		// The upload is asynchronous. The wait ends when the driver's photo becomes a path
		// starting /img/driver/d1-, and the bytes the backend stored under that path must equal
		// the file written.
		TestBackend.waitFor(() -> d1(b).get("photo").asText().startsWith("/img/driver/d1-"));
		assertArrayEquals(Files.readAllBytes(cropped.toPath()), b.files.get(d1(b).get("photo").asText()));
	}

	/** The message of the latest dialog (the profile's loading dialog has none). */
	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Finds d1's record in the backend's drivers list, which holds the changes the app sends.
	 */
	private static JsonNode d1(Backend b) {
		return Backend.find(b.list("drivers"), "id", "d1");
	}

	/** The driver details as the profile opens them, with the info it loaded. */
	private static DriverActivity driverScreen() throws Exception {
		TestDriver.logIn();
		AppState.getInstance().setHotCities(new String[]{"南京"});
		ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
		// Waiting for userInfo ensures the profile has loaded the driver info before the driver
		// screen opens from it.
		TestBackend.waitFor(() -> profile.userInfo != null);
		profile.findViewById(R.id.profile_to_driver).performClick();
		return Robolectric.buildActivity(DriverActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
	}

	/**
	 * Fills in the old, new and repeated passwords and submits them. Callers wait for the outcome
	 * themselves.
	 */
	private static DriverPasswordActivity passwordScreen(String old, String pwd, String again) throws Exception {
		DriverActivity driver = driverScreen();
		driver.findViewById(R.id.driver_change_password).performClick();
		DriverPasswordActivity edit = Robolectric.buildActivity(DriverPasswordActivity.class, shadowOf(driver).getNextStartedActivity()).setup().get();
		edit.oldPwdEdit.setText(old);
		edit.newPwdEdit.setText(pwd);
		edit.newPwdConfirmEdit.setText(again);
		edit.findViewById(R.id.password_change).performClick();
		return edit;
	}

	/**
	 * peekNextStartedActivity lets the wait poll without consuming the intent;
	 * getNextStartedActivity then takes it so it is not returned again.
	 */
	private static Intent next(Activity from) throws Exception {
		TestBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}
}
