/*
 * Handles a click on the review button of one history entry. It plays the entrance animation on
 * the clicked view and passes the entry to ReviewCallback, which opens the review screen when
 * AnimationHelper invokes it.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.animation.AnimationHelper;
import com.ixleza.yryjdriver.entity.History;

class HistoryReviewClickListener implements View.OnClickListener {
    final ProfileHistoryHandler outer;
    private final History history;

    HistoryReviewClickListener(ProfileHistoryHandler profileHistoryHandler, History history) {
        this.outer = profileHistoryHandler;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        AnimationHelper.getInstance().playEntrance(v, new ReviewCallback(this, history));
    }
}
