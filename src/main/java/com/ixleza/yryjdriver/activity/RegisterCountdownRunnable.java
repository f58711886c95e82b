/*
 * Drives the resend-code countdown. Each run lowers countdownSeconds, shows it on getCodeButton
 * and posts itself again on countdownHandler one second later; at zero it restores the button,
 * shows the cannot-receive text and stops. The count lives on the activity, so two posted copies
 * would each decrement it.
 */
package com.ixleza.yryjdriver.activity;

import android.graphics.Color;
import android.view.View;

/**
 * 验证码获取倒计时
 */
class RegisterCountdownRunnable implements Runnable {
    final SendCodeClickListener listener;

    RegisterCountdownRunnable(SendCodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Decrements before showing, so a start of 60 shows 59 first.
        listener.activity.countdownSeconds--;
        listener.activity.getCodeButton.setText("重新获取(" + listener.activity.countdownSeconds + ")");
        if (listener.activity.countdownSeconds == 0) {
            listener.activity.getCodeButton.setBackgroundColor(0xFF397DE4);
            listener.activity.getCodeButton.setClickable(true);
            listener.activity.getCodeButton.setTextColor(Color.WHITE);
            listener.activity.getCodeButton.setText("获取验证码");
            listener.activity.cannotReceiveCodeText.setVisibility(View.VISIBLE);
            // Reset so the next request counts down from 60 again.
            listener.activity.countdownSeconds = 60;
            // The runnable is not re-posted on this path, so removeCallbacks only clears copies
            // still queued.
            listener.activity.countdownHandler.removeCallbacks(this);
        } else {
            // Re-posts itself every 1000 ms until the count reaches 0.
            listener.activity.countdownHandler.postDelayed(this, 1000);
        }
    }
}
