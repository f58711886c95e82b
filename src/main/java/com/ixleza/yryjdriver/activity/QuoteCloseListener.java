/*
 * Closes QuoteActivity by calling finish() when its view is clicked.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class QuoteCloseListener implements View.OnClickListener {
    private final QuoteActivity activity;

    QuoteCloseListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
