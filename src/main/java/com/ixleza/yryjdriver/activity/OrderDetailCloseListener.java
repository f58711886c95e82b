/*
 * Bound to a close control on the order detail screen. On click it finishes OrderDetailActivity,
 * which returns to the screen below it in the back stack.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * Closes the order detail screen on click. Nothing is saved first.
 */
class OrderDetailCloseListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailCloseListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
