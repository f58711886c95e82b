package com.ixleza.yryjdriver.activity;

import android.view.View;

/**
 * Closes the promotion share screen when the view is clicked.
 */
class FinishClickListener3 implements View.OnClickListener {
    private final PromotionShareActivity activity;

    FinishClickListener3(PromotionShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
