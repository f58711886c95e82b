/*
 * Close control for PromotionShareActivity. finish ends the activity, and nothing else is done
 * first, so the screen closes in its current state.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * Closes the promotion share screen when the view is clicked.
 */
class PromotionShareCloseListener implements View.OnClickListener {
    private final PromotionShareActivity activity;

    PromotionShareCloseListener(PromotionShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
