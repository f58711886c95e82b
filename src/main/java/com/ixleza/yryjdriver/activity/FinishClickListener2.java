package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * Closes the order detail screen on click. Nothing is saved first.
 */
class FinishClickListener2 implements View.OnClickListener {

    final OrderDetailActivity activity;

    FinishClickListener2(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
