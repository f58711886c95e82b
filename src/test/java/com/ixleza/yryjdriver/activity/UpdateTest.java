package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.location.AppState;

import backend.Backend;

import java.io.File;

import org.codehaus.jackson.node.ObjectNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/**
	 * The stand-in's APK is a plain zip: getPackageArchiveInfo reads no package from it (under
	 * Robolectric an unsigned archive has no signatures either), so the mismatch branch deletes it.
	 */
	@Test
	public void anotherServerVersionOffersTheUpgradeAndAForeignApkIsDeleted() throws Exception {
		Backend b = TestBackend.start();
		((ObjectNode) b.db.get("app")).put("version", "1.1");
		// the welcome screen has loaded the hot cities
		AppState.getInstance().setHotCities(new String[]{"南京"});
		Robolectric.buildActivity(HomeActivity.class).setup();
		TestBackend.waitFor(() -> message().startsWith("发现新版本"));
		assertEquals("发现新版本1.1\n\n更新信息:\n1. 附近洗车门店按距离、价格、好评排序\n2. 违章查询支持更多城市\n", message());

		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
		TestBackend.waitFor(() -> !progress.isShowing());
		assertTrue(progress.getMax() > 0 && progress.getProgress() == progress.getMax());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "xiaoyiDriver/update/xiaoyiDriver.apk").exists());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void settingsSayTheAppIsCurrentWhenTheVersionsMatch() throws Exception {
		TestBackend.start();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		setting.findViewById(R.id.setting_update).performClick();
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("您所用的已经是最新版本", message());
	}

	private static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? "" : shadowOf(dialog).getMessage().toString();
	}
}
