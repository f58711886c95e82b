/*
 * When fired on the Timer's thread, clears HomeActivity's static backPressed flag and sets
 * exitScheduled.
 */
package com.ixleza.yryjdriver.activity;

import java.util.TimerTask;

class HomeTimerTask extends TimerTask {

	final HomeActivity activity;

	HomeTimerTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 修改退出标识
		HomeActivity.backPressed = false;
		HomeActivity.exitScheduled = true;
	}
}
