/*
 * Flips the quote screen's useCredit flag and swaps the selector icon between the normal and
 * selected drawables. It then recomputes the total through refreshTotal.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.R;

/**
 * Switches whether credit points are used, and updates the icon to match.
 */
class CreditToggleListener implements View.OnClickListener {
    private final QuoteActivity activity;

    CreditToggleListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Example: starting on with creditPoints 50, one tap gives off and 0, and a second tap
        // gives on with creditPoints still 0.
        if (activity.useCredit) {
            activity.useCredit = false;
            // Turning credit off resets the points to 0. Turning it on leaves creditPoints as it
            // is.
            activity.creditPoints = 0;
            activity.creditSelectorImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.order_integral_normal));
        } else {
            activity.useCredit = true;
            activity.creditSelectorImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.order_integral_selected));
        }
        // Runs in both cases so the total reflects the new choice.
        activity.refreshTotal();
    }
}
