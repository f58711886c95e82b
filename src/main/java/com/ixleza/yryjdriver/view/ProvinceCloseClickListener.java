/*
 * Closes the province picker without setting a result, so the caller gets no province back.
 */
package com.ixleza.yryjdriver.view;

import android.view.View;

//返回按钮监听
class ProvinceCloseClickListener implements View.OnClickListener {
    final ProvinceDialog dialog;

    ProvinceCloseClickListener(ProvinceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
