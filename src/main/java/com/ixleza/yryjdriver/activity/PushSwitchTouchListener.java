/*
 * Toggles push notifications from the settings switch on each touch-down. A pushState of 0 becomes
 * 1, shows the on image and resumes JPush. Any other value becomes 0, shows the off image and
 * stops JPush. Only ACTION_DOWN acts, so one tap toggles once. Returning false leaves the event to
 * the view.
 */
package com.ixleza.yryjdriver.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ixleza.yryjdriver.R;

import cn.jpush.android.api.JPushInterface;

class PushSwitchTouchListener implements OnTouchListener {
	final SettingActivity activity;

	PushSwitchTouchListener(SettingActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (activity.pushState == 0) {
				activity.pushState = 1;
				activity.noticeSwitch.setImageDrawable(activity.getResources().getDrawable(R.drawable.setting_on));
				JPushInterface.resumePush(activity);
			} else {
				activity.pushState = 0;
				activity.noticeSwitch.setImageDrawable(activity.getResources().getDrawable(R.drawable.setting_off));
				JPushInterface.stopPush(activity);
			}
			activity.noticeSwitch.invalidate();
		}
		return false;
	}
}
