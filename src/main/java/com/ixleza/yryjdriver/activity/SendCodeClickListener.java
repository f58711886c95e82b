/*
 * Requests an SMS code for the typed phone: it rejects numbers not exactly 11 characters long,
 * locks the send button, starts a countdown runnable on a fresh Handler, then issues a GET whose
 * reply goes to the activity's sendCodeCallback.
 */
package com.ixleza.yryjdriver.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.HttpHelper;

/**
 * 申请验证码按钮的单击事件。
 */
class SendCodeClickListener implements View.OnClickListener {
    final Register1Activity activity;

    SendCodeClickListener(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A 10- or 12-character entry only shows the toast; no button change or request happens.
        if (activity.phoneInput.getText().toString().length() != 11) {
            Toast.makeText(activity, "手机号格式有误,请核对", Toast.LENGTH_LONG).show();
            return;
        }
        activity.getCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle));
        activity.getCodeButton.setTextColor(Color.BLACK);
        // Made non-clickable before the request is sent, so repeated taps cannot send a second
        // one.
        activity.getCodeButton.setClickable(false);
        // A new Handler replaces any earlier one on the activity; a 0 delay runs the first
        // countdown step on the next pass of the current thread's looper.
        activity.countdownHandler = new Handler();
        activity.countdownHandler.postDelayed(new RegisterCountdownRunnable(this), 0);
        HttpHelper.get(activity, "/auth/" + activity.phoneInput.getText().toString() + "/verification", activity.sendCodeCallback);
    }
}
