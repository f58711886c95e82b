/*
 * Shows the registration agreement by starting TreatyDialog as an ordinary activity each time the
 * linked view is clicked; no result is expected back.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.view.TreatyDialog;

/**
 * 单击查看注册协议
 */
class TreatyClickListener implements View.OnClickListener {
    final Register2Activity activity;

    TreatyClickListener(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TreatyDialog.class);
        activity.startActivity(intent);
    }
}
