/*
 * Click handler that finishes StoreDetailActivity when tapped, setting no result and asking for no
 * confirmation first.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class StoreDetailCloseListener implements View.OnClickListener {
    final StoreDetailActivity activity;

    StoreDetailCloseListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
