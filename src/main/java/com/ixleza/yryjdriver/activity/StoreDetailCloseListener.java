package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * Close button handler that finishes the store detail screen and nothing else.
 */
class StoreDetailCloseListener implements View.OnClickListener {
    final StoreDetailActivity activity;

    StoreDetailCloseListener(StoreDetailActivity paramStoreDetailActivity) {
        this.activity = paramStoreDetailActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.finish();
    }
}
