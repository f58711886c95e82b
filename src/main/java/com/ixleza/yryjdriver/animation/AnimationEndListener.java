/*
 * Adapts an Animator listener to the app's Callback, where only onAnimationEnd acts, by calling
 * onComplete. Android also reports the end after a cancel, so a cancelled animation still reaches
 * the callback.
 */
package com.ixleza.yryjdriver.animation;

import android.animation.Animator;

import com.ixleza.yryjdriver.callback.Callback;

class AnimationEndListener implements Animator.AnimatorListener {
    final AnimationHelper helper;
    private final Callback callback;

    AnimationEndListener(AnimationHelper helper, Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callback.onComplete();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
