/*
 * Opens ProvinceDialog with startActivityForResult, so the chosen province comes back through
 * Register2Activity's result callback.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.view.ProvinceDialog;

/***
 * 省市对话框监听
 */
class ProvinceClickListener implements View.OnClickListener {
    final Register2Activity activity;

    ProvinceClickListener(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ProvinceDialog.class);
        // The returned result carries request code 89, which the activity's result handling must
        // compare against.
        activity.startActivityForResult(intent, 89);
    }
}
