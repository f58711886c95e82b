/*
 * Drives the settings screen in Robolectric against the test backend. The first test checks the
 * version label, toggles the push switch twice and follows the about row. The second logs in,
 * sends feedback through the screen the feedback row opens, and checks what the backend stored.
 * Each test starts the backend before building a screen, because the screens talk to it as they
 * are set up.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;

import backend.Backend;

import org.codehaus.jackson.JsonNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Test
	public void showsTheVersionSwitchesPushAndOpensAbout() throws Exception {
		TestBackend.start();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("当前版本:1.0", ((TextView) setting.findViewById(R.id.setting_version_now)).getText().toString());
		assertEquals(R.drawable.setting_on, shadowOf(setting.noticeSwitch.getDrawable()).getCreatedFromResId());

		// Only an ACTION_DOWN is dispatched, so the switch must flip on touch-down: push stops and
		// the off drawable is shown.
		setting.noticeSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(JPushInterface.isPushStopped(setting));
		assertEquals(R.drawable.setting_off, shadowOf(setting.noticeSwitch.getDrawable()).getCreatedFromResId());
		// A second touch must turn push back on, which shows the switch toggles rather than only
		// stopping push.
		setting.noticeSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertFalse(JPushInterface.isPushStopped(setting));

		setting.findViewById(R.id.setting_aboutme).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackIsSentWithTheDriverAndThanked() throws Exception {
		Backend b = TestBackend.start();
		TestDriver.logIn();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		setting.findViewById(R.id.setting_feedback).performClick();
		// The feedback screen is built from the intent the settings row started, so the extras
		// that intent carries reach the activity.
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
		feedback.feedbackEdit.setText("希望多开几家门店");
		feedback.findViewById(R.id.feedback_send).performClick();
		// Sending reaches the backend off the main thread, so the test polls until the thanks
		// dialog exists.
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发送成功\n谢谢您宝贵的意见", shadowOf(thanks).getMessage().toString());
		JsonNode sent = b.list("feedback").get(0);
		assertEquals("希望多开几家门店", sent.get("comment").asText());
		// The stored entry must carry the logged-in driver's uuid next to the typed comment.
		assertEquals("d1", sent.get("driverUuid").asText());
		thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the thanks dialog must finish the feedback screen; waitFor allows this to
		// happen asynchronously.
		TestBackend.waitFor(feedback::isFinishing);
	}
}
