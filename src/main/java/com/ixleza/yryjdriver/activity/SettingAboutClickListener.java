/*
 * Click handler on SettingActivity that opens AboutActivity with a plain startActivity call,
 * passing no extras and expecting no result back.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

class SettingAboutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingAboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AboutActivity.class);
        this.activity.startActivity(intent);
    }
}
