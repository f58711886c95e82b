/*
 * Walks registration through its two screens against the in-process Backend. Register1Activity
 * sends and checks an SMS code, and Register2Activity takes the province, plate, password and wash
 * type. sendCode and next are the shared steps: the first waits until the backend has recorded an
 * SMS for the phone, and the second waits for the next started Intent and takes it. The dialogs
 * started from the form, ProvinceDialog and TreatyDialog, are built from the recorded Intents. The
 * tests then check the toasts and what the backend stored.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.view.ProvinceDialog;
import com.ixleza.yryjdriver.view.TreatyDialog;

import backend.Backend;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	@Test
	public void registersThroughBothScreensAndOpensTheProfile() throws Exception {
		Backend b = TestBackend.start();
		Register1Activity first = sendCode(b, "13900000002");
		// While the resend countdown runs, the code button reads 重新获取( followed by the seconds
		// left.
		assertTrue(first.getCodeButton.getText().toString().startsWith("重新获取("));
		// Stripping every non-digit leaves only the code from the SMS text.
		first.codeInput.setText(b.sms.get("13900000002").replaceAll("\\D", ""));
		first.nextButton.performClick();
		Register2Activity form = Robolectric.buildActivity(Register2Activity.class, next(first)).setup().get();
		assertEquals("13900000002", form.phoneInput.getText().toString());

		form.provinceText.performClick();
		Intent pick = shadowOf(form).getNextStartedActivity();
		ProvinceDialog provinces = Robolectric.buildActivity(ProvinceDialog.class, pick).setup().get();
		// Tries 31 consecutive ids from a fixed base and clicks the one labelled 浙; every id in
		// that range must be a TextView or the cast fails.
		for (int i = 0; i < 31; i++) {
			TextView province = (TextView) provinces.findViewById(0x7f08011e + i);
			if (province.getText().toString().equals("浙")) {
				province.performClick();
			}
		}
		// Robolectric does not deliver a started activity's result, so the dialog's result code
		// and Intent are passed back to the form by hand.
		shadowOf(form).receiveResult(pick, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
		assertEquals("浙", form.provinceText.getText().toString());

		form.findViewById(R.id.register2_treaty).performClick();
		TreatyDialog treaty = Robolectric.buildActivity(TreatyDialog.class, shadowOf(form).getNextStartedActivity()).setup().get();
		// The agreement is a page bundled in the app's assets.
		assertEquals("file:///android_asset/agreement.html", shadowOf((WebView) treaty.findViewById(R.id.treaty_web)).getLastLoadedUrl());

		fill(form, "b1234", "abc123");
		form.nextButton.performClick();
		// Registering finishes both screens and goes on to the profile.
		assertEquals(ProfileActivity.class.getName(), next(form).getComponent().getClassName());
		assertTrue(form.isFinishing() && first.isFinishing());
		JsonNode driver = Backend.find(b.list("drivers"), "phone", "13900000002");
		// The password is stored as the Base64 of its MD5 digest, never as typed.
		assertEquals(new String(Base64.encodeBase64(DigestUtils.md5("abc123"))), driver.get("pwd").asText());
		// The new driver's id is also the logged-in user's, so registering also logs the driver
		// in.
		assertEquals(driver.get("id").asText(), MyApplication.getInstance().getUserAccess(form).getId());
		JsonNode car = Backend.find(b.list("cars"), "driver", driver.get("id").asText());
		// The expected plate joins 浙, the spinner choice and the typed b1234 in upper case, giving
		// 浙BB1234.
		assertEquals("浙BB1234", car.get("plate").asText());
		assertEquals("SUV", car.get("washType").asText());
	}

	@Test
	public void aWrongCodeIsRefusedAndTheInputsOpenAgain() throws Exception {
		Backend b = TestBackend.start();
		Register1Activity first = sendCode(b, "13900000002");
		// Picks whichever of 0000 and 1111 the SMS does not contain, so the code is wrong whatever
		// was sent.
		first.codeInput.setText(b.sms.get("13900000002").contains("0000") ? "1111" : "0000");
		first.nextButton.performClick();
		// The inputs are disabled while the check runs, so their coming back marks that the answer
		// has arrived.
		TestBackend.waitFor(() -> first.phoneInput.isEnabled());
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(first).getNextStartedActivity());
		// Inside offline, the same submit fails at the network, which shows the network error
		// toast instead and still reopens both inputs.
		TestBackend.offline(() -> {
			first.nextButton.performClick();
			TestBackend.waitFor(() -> first.phoneInput.isEnabled() && first.codeInput.isEnabled());
			return null;
		});
		assertEquals("网络错误或连接失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPlateThePatternRefusesOrARegisteredPhoneGivesItsMessage() throws Exception {
		Backend b = TestBackend.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Register2Activity.class).putExtra("phone", "13800000001");
		Register2Activity form = Robolectric.buildActivity(Register2Activity.class, intent).setup().get();
		// 1-345 is refused before any request is sent, so the toast is checked without waiting.
		fill(form, "1-345", "abc123");
		form.nextButton.performClick();
		assertEquals("车牌号输入有误", ShadowToast.getTextOfLatestToast());

		form.carNoInput.setText("C5678");
		// C5678 passes the pattern, but 13800000001 is already registered in the backend, so the
		// server refuses it.
		form.nextButton.performClick();
		TestBackend.waitFor(() -> form.nextButton.isEnabled());
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		// The refusal adds no driver, and the list keeps only the existing one.
		assertEquals(1, b.list("drivers").size());
	}

	private static Register1Activity sendCode(Backend b, String phone) throws Exception {
		Register1Activity first = Robolectric.buildActivity(Register1Activity.class).setup().get();
		first.phoneInput.setText(phone);
		first.getCodeButton.performClick();
		TestBackend.waitFor(() -> b.sms.containsKey(phone));
		return first;
	}

	/**
	 * Fills every field the form requires in the same way, so between tests only the plate and the
	 * password vary.
	 */
	private static void fill(Register2Activity form, String plate, String pwd) {
		((Spinner) form.findViewById(R.id.register2_abc)).setSelection(1);
		form.carNoInput.setText(plate);
		form.passwordInput.setText(pwd);
		form.passwordAgainInput.setText(pwd);
		form.suvButton.performClick();
		((CheckBox) form.findViewById(R.id.register2_agreed)).setChecked(true);
	}

	private static Intent next(android.app.Activity from) throws Exception {
		// peek leaves the Intent recorded and getNext then takes it, so each call consumes one
		// started activity.
		TestBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}
}
