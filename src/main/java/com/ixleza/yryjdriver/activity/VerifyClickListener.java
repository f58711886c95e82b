package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.http.HttpHelper;

/**
 * 提交验证码按钮的单击事件。
 */
class VerifyClickListener implements View.OnClickListener {
    final Register1Activity activity;

    VerifyClickListener(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both inputs are frozen while the request runs; RegisterVerifyHandler re-enables them unless
        // the code is accepted.
        activity.codeInput.setEnabled(false);
        activity.phoneInput.setEnabled(false);
        String bodyStr = "{\"code\":\"" + activity.codeInput.getText().toString() + "\"}";
        HttpHelper.post(activity, "/auth/" + activity.phoneInput.getText().toString() + "/verification", bodyStr, activity.verifyCallback);
    }
}
