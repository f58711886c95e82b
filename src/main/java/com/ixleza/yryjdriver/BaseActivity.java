/*
 * Base activity that hides the title bar and keeps each instance in the application's activity
 * list while it is alive.
 */
package com.ixleza.yryjdriver;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class BaseActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A window feature must be requested before any setContentView, so subclasses set their
		// layout after calling super.onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		MyApplication.getInstance().removeActivity(this);
	}
}
