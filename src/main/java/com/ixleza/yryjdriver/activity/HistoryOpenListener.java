/*
 * Opens HistoryActivity when the latest-history panel on the profile screen is clicked, starting
 * it from the ProfileActivity that ProfileHistoryHandler holds.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

class HistoryOpenListener implements View.OnClickListener {
    private final ProfileHistoryHandler outer;

    HistoryOpenListener(ProfileHistoryHandler profileHistoryHandler) {
        this.outer = profileHistoryHandler;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(ProfileActivity.instance, HistoryActivity.class);
        outer.activity.startActivity(intent);
    }
}
