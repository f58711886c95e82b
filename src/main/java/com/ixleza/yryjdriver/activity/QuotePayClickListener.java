/*
 * Handles the pay button on the quote screen. It plays the entrance animation on the clicked view
 * and passes the next step to PayCallback, which reads this listener's activity.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;

class QuotePayClickListener implements View.OnClickListener {
    final QuoteActivity activity;

    QuotePayClickListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnimationHelper.getInstance().playEntrance(v, new PayCallback(this));
    }
}
