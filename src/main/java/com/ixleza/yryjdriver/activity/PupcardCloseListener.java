/*
 * Closes PupcardActivity by calling finish() when its view is clicked.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class PupcardCloseListener implements View.OnClickListener {
    private final PupcardActivity activity;

    PupcardCloseListener(PupcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
