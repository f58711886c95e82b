/*
 * Shows a help dialog on the first registration screen when the code has not arrived. Its dial
 * button is a RegisterCallServiceListener built with this listener, which that listener uses to
 * reach the activity.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 找不到验证码按钮的监听
 */
class RegisterNoCodeClickListener implements View.OnClickListener {
    final Register1Activity activity;

    RegisterNoCodeClickListener(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Offers to dial the service line; the negative button with a null listener just closes
        // the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("注册码没收到")
                .setMessage("请拨打(4000000000)客服电话获取验证码")
                .setPositiveButton("拨号", new RegisterCallServiceListener(this))
                .setNegativeButton("取消", null).show();

    }

}
