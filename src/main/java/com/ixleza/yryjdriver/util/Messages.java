/*
 * Shows a long toast with the given text, or writes an info log line under the tag yryjDriver.
 */
package com.ixleza.yryjdriver.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Messages {
	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	public static void logInfo(String message) {

		Log.i("yryjDriver", message);
	}
}
