/*
 * Robolectric tests of LoginActivity and its FoundPwdDialog against the test backend. A correct
 * login finishes the screen, saves d1's token and sets a push tag; a wrong one keeps the screen
 * open and saves nothing. The forgot-password dialog resets the password and texts it, and it can
 * be retried after a network failure. The backend's sms map holds the last text per phone, and the
 * new password is taken from its digits.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.view.FoundPwdDialog;

import backend.Backend;

import java.util.Collections;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Test
	public void logsInSavesTheSessionAndSetsThePushTag() throws Exception {
		TestBackend.start();
		// JPushInterface.tags is static and keeps what earlier tests put there, so it is cleared
		// before checking that login leaves exactly the tag d1.
		cn.jpush.android.api.JPushInterface.tags.clear();
		LoginActivity login = logIn("13800000001", "123456");
		TestBackend.waitFor(login::isFinishing);
		assertEquals("t1", MyApplication.getInstance().getUserAccess(login).getToken());
		assertEquals(Collections.singleton("d1"), cn.jpush.android.api.JPushInterface.tags);
	}

	@Test
	public void aWrongPasswordShowsTheServersMessage() throws Exception {
		TestBackend.start();
		LoginActivity login = logIn("13800000001", "654321");
		// The test waits for any toast, then checks its text, that the screen is still open and
		// that no session was saved.
		TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertNull(MyApplication.getInstance().getUserAccess(login));
	}

	@Test
	public void aForgottenPasswordIsReplacedAndSentBySms() throws Exception {
		Backend b = TestBackend.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_service_phone).performClick();
		// The phone link on the login screen starts FoundPwdDialog, which is built here from that
		// intent.
		FoundPwdDialog found = Robolectric.buildActivity(FoundPwdDialog.class, shadowOf(login).getNextStartedActivity()).setup().get();
		((EditText) found.findViewById(R.id.found_pwd_phone)).setText("13800000001");
		found.findViewById(R.id.found_pwd_send).performClick();
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(notice).getMessage().toString().contains("稍后您将收到新密码短信"));
		// Non-digits are stripped from the text to get the new password. d1's stored pwd must be
		// Base64 of its MD5 digest, showing that the reset and the text agree.
		String pwd = b.sms.get("13800000001").replaceAll("\\D", "");
		assertEquals(new String(Base64.encodeBase64(DigestUtils.md5(pwd))), Backend.find(b.list("drivers"), "id", "d1").get("pwd").asText());
		// Confirming the notice must finish the dialog.
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.waitFor(found::isFinishing);
	}

	@Test
	public void aForgottenPasswordCanBeAskedForAgainAfterTheNetworkFailed() throws Exception {
		Backend b = TestBackend.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_service_phone).performClick();
		final FoundPwdDialog found = Robolectric.buildActivity(FoundPwdDialog.class, shadowOf(login).getNextStartedActivity()).setup().get();
		((EditText) found.findViewById(R.id.found_pwd_phone)).setText("13800000001");
		// While the backend is offline the send fails with a network-error toast. Afterwards the
		// button must be clickable again, so a second send reaches the server and records a text.
		TestBackend.offline(() -> {
			found.findViewById(R.id.found_pwd_send).performClick();
			TestBackend.waitFor(() -> "网络错误或连接失败".equals(ShadowToast.getTextOfLatestToast()));
			return null;
		});
		assertTrue(found.findViewById(R.id.found_pwd_send).isClickable());
		found.findViewById(R.id.found_pwd_send).performClick();
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(b.sms.containsKey("13800000001"));
	}

	@Test
	public void aPhoneTypedWithSpacesGetsTheServersMessage() throws Exception {
		TestBackend.start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_service_phone).performClick();
		FoundPwdDialog found = Robolectric.buildActivity(FoundPwdDialog.class, shadowOf(login).getNextStartedActivity()).setup().get();
		((EditText) found.findViewById(R.id.found_pwd_phone)).setText("138 0000 0001");
		// The phone typed with spaces gets the server's not-registered toast rather than a reset.
		found.findViewById(R.id.found_pwd_send).performClick();
		TestBackend.waitFor(() -> "该手机号尚未注册".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Types the id and password and taps login without waiting. The reply is asynchronous, so
	 * callers wait for its effect.
	 */
	private static LoginActivity logIn(String id, String pwd) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.idEdit.setText(id);
		login.pwdEdit.setText(pwd);
		login.loginButton.performClick();
		return login;
	}
}
