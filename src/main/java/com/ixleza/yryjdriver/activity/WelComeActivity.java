/*
 * Welcome screen that records the app version and starts loading data at launch. onCreate reads
 * the last saved version from the "lastVersion" preferences, saves the current version in its
 * place, and starts a location client. It then requests "/citylist" and the versions URL, handing
 * each response to a handler that receives this activity. launchNextPage, not called in this
 * class, opens the intro screen and wipes a folder on external storage when the version changed;
 * otherwise it opens HomeActivity. Either way it finishes this screen.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Environment;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.config.AppConfig;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;

import java.io.File;

public class WelComeActivity extends BaseActivity {
	private ToastHandler cityCallback;

	private SharedPreferences prefs = null;

	private String currentVersion;

	private String savedVersion;

	/**
	 * Starts at 0 and is not changed in this class; it is package-visible for the callbacks.
	 */
	int conditionsMet = 0;

	private ToastHandler versionCallback;

	final void launchNextPage() {
		Intent intent;
		// On first launch savedVersion is null, so it never equals the current version and the
		// intro is shown.
		if (!currentVersion.equals(savedVersion)) {
			intent = new Intent(this, FirstIntroduceActivity.class);
			String sdCardPath = Environment.getExternalStorageDirectory()
					.toString();
			String myDir = sdCardPath + "/" + "xiaoyiDriver";
			deleteRecursively(new File(myDir));
		} else {
			intent = new Intent(this, HomeActivity.class);
		}
		startActivity(intent);
		finish();
	}
	/**
	 * Depth-first: children are removed before their directory, because File.delete fails on a
	 * non-empty directory. A null listFiles result (unreadable directory) falls through to a
	 * direct delete, and failures are ignored.
	 */
	private void deleteRecursively(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else {
				File[] files = file.listFiles();
				if (files == null || files.length == 0) {
					file.delete();
					return;
				} else {
					for (File f : files) {
						deleteRecursively(f);
					}
					file.delete();
				}

			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		prefs = getSharedPreferences("lastVersion", Context.MODE_PRIVATE);

		savedVersion = prefs.getString("version", null);

		currentVersion = AppConfig.getVersionName(this);

		// The new version is saved at once, but the comparison uses savedVersion read earlier, so
		// launchNextPage still sees the previous value.
		Editor editor = prefs.edit();
		editor.putString("version", currentVersion);
		editor.commit();

		// Initialise Location Client
		LocationClient locationClient = new LocationClient(this);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setProdName("LocationYryj");
		// Asks for a fix every 60 seconds; the listener is given the client itself along with this
		// activity.
		option.setScanSpan(60000);
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(new WelcomeLocationListener(this, locationClient));
		locationClient.start();

		cityCallback = new WelcomeCityHandler(this, this);
		HttpHelper.get(this, "/citylist", cityCallback);

		versionCallback = new WelcomeVersionHandler(this, this);
		HttpHelper.getAbsolute(this, AppConfig.getVersionsUrl(),
				versionCallback);

	}

}
