/*
 * Each instance is bound to one province string. A click returns that string to the caller in the
 * "province" extra with RESULT_OK, then closes the picker.
 */
package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

// 选择省份
class ProvinceSelectClickListener implements View.OnClickListener {
    final ProvinceDialog dialog;
    private final String province;

    ProvinceSelectClickListener(ProvinceDialog dialog, String province) {
        this.dialog = dialog;
        this.province = province;
    }

    @Override
    public void onClick(View v) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("province", province);
        dialog.setResult(Activity.RESULT_OK, resultIntent);
        dialog.finish();
    }
}
