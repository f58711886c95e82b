/*
 * Gives settings-screen items a pressed look: a translucent black background while touched.
 * Returning false lets the view's normal touch and click handling still run.
 */
package com.ixleza.yryjdriver.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class ItemHighlightTouchListener implements OnTouchListener {
	final SettingActivity activity;

	ItemHighlightTouchListener(SettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Darkens the view on press and restores white on release or cancel.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(0x55000000);
		}
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(Color.WHITE);
		}
		return false;
	}
}
