/*
 * Closes the car-info help dialog when its close view is clicked, by finishing that activity.
 */
package com.ixleza.yryjdriver.view;

import android.view.View;

// 关闭监听
class CarInfoHelpCloseClickListener implements View.OnClickListener {
    final CarInfoHelpDialog dialog;

    CarInfoHelpCloseClickListener(CarInfoHelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
