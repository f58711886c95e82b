/*
 * Tests the in-app update. A newer version on the server makes the home screen offer it, and the
 * download runs behind a progress dialog. The saved archive goes to the installer only when its
 * certificate matches the installed app's. The upgrade helper supplies both certificates and the
 * archive info, which Robolectric cannot read from a real file. It then drives the dialogs and
 * returns the intent the home screen started, or null. The other tests cover a download that
 * cannot be saved and the settings check when the versions match.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.config.AppConfig;
import com.ixleza.yryjdriver.location.AppState;

import backend.Backend;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.codehaus.jackson.node.ObjectNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/** Where the app downloads the update (each test has a storage of its own). */
	static File apk() {
		// The download path; the failure test places a directory here so the file cannot be
		// written.
		return new File(Environment.getExternalStorageDirectory(), "xiaoyiDriver/update/xiaoyiDriver.apk");
	}

	/**
	 * Accepts the upgrade that a newer server version offers and lets the download finish. Robolectric
	 * reads no signatures, so this plays that part of the device: the installed app gets a certificate,
	 * and the package read from the served archive is what the device reads from the download, with the
	 * given certificate. Returns what the app started then.
	 */
	static Intent upgrade(Signature archiveCertificate) throws Exception {
		Backend b = TestBackend.start();
		((ObjectNode) b.db.get("app")).put("version", "1.1");
		Application app = RuntimeEnvironment.getApplication();
		ShadowPackageManager device = shadowOf(app.getPackageManager());
		// The installed package is given a certificate to compare with; an archive with an equal
		// certificate is accepted, and one with a different certificate is rejected.
		device.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b0c")};
		// The archive is fetched from the same URL the app downloads from, so
		// getPackageArchiveInfo can parse a real package; the temporary copy is deleted once
		// parsed.
		File served = File.createTempFile("served", ".apk");
		try (InputStream in = new URL(AppConfig.getApkUrl()).openStream()) {
			Files.copy(in, served.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		PackageInfo archive = app.getPackageManager().getPackageArchiveInfo(served.getPath(), 0);
		served.delete();
		// Only the signatures of the parsed package are replaced, so the package name and version
		// read from the file are kept.
		archive.signatures = new Signature[]{archiveCertificate};
		// The info is registered under the download path, so the app gets it when it reads the
		// archive it saved there.
		device.setPackageArchiveInfo(apk().getAbsolutePath(), archive);

		// the welcome screen has loaded the hot cities
		AppState.getInstance().setHotCities(new String[]{"南京"});
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The update check is asynchronous; message() gives "" until a dialog exists, so the wait
		// keeps polling until the offer appears.
		TestBackend.waitFor(() -> message().startsWith("发现新版本"));
		assertEquals("发现新版本1.1\n\n更新信息:\n1. 附近洗车门店按距离、价格、好评排序\n2. 违章查询支持更多城市\n", message());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the offer replaces it with a ProgressDialog, which closes when the download
		// ends.
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
		TestBackend.waitFor(() -> !progress.isShowing());
		// A positive maximum with the bar full shows the size was known and the whole archive was
		// read.
		assertTrue(progress.getMax() > 0 && progress.getProgress() == progress.getMax());
		// Null when the app started nothing, which the certificate-mismatch test expects.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void theDownloadedUpgradeOfThisAppGoesToTheInstaller() throws Exception {
		Intent install = upgrade(new Signature("0a0b0c"));
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("file://" + apk().getAbsolutePath(), install.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(apk().exists());
	}

	@Test
	public void anArchiveWithAnotherCertificateIsDeletedAndNotInstalled() throws Exception {
		// With a different certificate nothing is started, and the downloaded file must be
		// removed.
		assertNull(upgrade(new Signature("0d0e0f")));
		assertFalse(apk().exists());
	}

	@Test
	public void aFailedDownloadClosesTheProgressAndSaysSo() throws Exception {
		Backend b = TestBackend.start();
		((ObjectNode) b.db.get("app")).put("version", "1.1");
		// the download cannot be saved: a folder stands where the APK goes
		assertTrue(apk().mkdirs());
		AppState.getInstance().setHotCities(new String[]{"南京"});
		Robolectric.buildActivity(HomeActivity.class).setup();
		TestBackend.waitFor(() -> message().startsWith("发现新版本"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		ProgressDialog progress = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
		// A failed save is reported with the same toast as a network failure, and the progress
		// dialog must be closed.
		TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("网络错误或连接失败", ShadowToast.getTextOfLatestToast());
		assertFalse(progress.isShowing());
	}

	@Test
	public void settingsSayTheAppIsCurrentWhenTheVersionsMatch() throws Exception {
		// The server's app version is left unchanged, so the check finds the versions equal and
		// says so.
		TestBackend.start();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		setting.findViewById(R.id.setting_update).performClick();
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("您所用的已经是最新版本", message());
	}

	private static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Gives "" when no dialog is shown yet, so startsWith in the wait conditions never meets a
		// null.
		return dialog == null ? "" : shadowOf(dialog).getMessage().toString();
	}
}
