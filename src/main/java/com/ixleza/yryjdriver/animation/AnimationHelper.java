/*
 * Shared helper that runs property animations on any object that has the named setters. It offers
 * a horizontal slide back to the resting position, and an entrance that fades and scales up before
 * notifying a Callback.
 */
package com.ixleza.yryjdriver.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.ixleza.yryjdriver.callback.Callback;

public class AnimationHelper {

    private static AnimationHelper instance;

    /**
     * 获取动画工具
     */
    public static AnimationHelper getInstance() {
        if (instance == null) {
            instance = new AnimationHelper();
        }
        return instance;
    }

    /**
     * 滑入
     *
     * @param object
     * @param duration
     * @param startX
     */
    public void slideIn(Object object, int duration, float startX) {
        // translationX runs from startX to 0, so a startX of 200 begins 200 pixels right of the
        // laid-out spot and ends there after duration milliseconds.
        ObjectAnimator anim = ObjectAnimator.ofFloat(object, "translationX", new float[]{startX, 0.0f});
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * 播放进入动画
     */
    public void playEntrance(Object object, Callback callback) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(object, "alpha", new float[]{0.5f, 1.0f});
        alphaAnim.setDuration(300);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(object, "scaleX", new float[]{0.9f, 1.0f});//缩放0.9
        scaleXAnim.setDuration(300);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(object, "scaleY", new float[]{0.9f, 1.0f});
        scaleYAnim.setDuration(300);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleXAnim).with(scaleYAnim).with(alphaAnim);
        set.start();
        // The listener is attached after start(), but the set only ends 300 ms later, so
        // onComplete still fires.
        set.addListener(new AnimationEndListener(this, callback));
    }
}
