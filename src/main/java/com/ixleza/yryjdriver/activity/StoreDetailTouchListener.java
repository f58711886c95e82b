/*
 * Touch listener for a view inside StoreDetailActivity's scrollView; it changes only the scroll
 * view's intercept flag and leaves the event itself to the view.
 */
package com.ixleza.yryjdriver.activity;

import android.view.MotionEvent;
import android.view.View;

//按下时禁止滚动视图拦截触摸事件，抬起时恢复
class StoreDetailTouchListener implements View.OnTouchListener {
    final StoreDetailActivity activity;

    StoreDetailTouchListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only these two actions change the intercept flag.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.scrollView
                    .requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
