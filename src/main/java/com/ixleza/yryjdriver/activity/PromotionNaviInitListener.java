/*
 * Waits for the navigation engine's init callbacks for the promotion share screen. Success
 * attaches a PromotionNaviClickListener to routeLayout; the start and failure callbacks do
 * nothing, so after a failure routeLayout keeps whatever listener it had.
 */
package com.ixleza.yryjdriver.activity;

import com.baidu.navisdk.BNaviEngineManager;

/**
 * Route navigation becomes clickable only after the engine starts. On start or failure nothing is
 * wired, so the route layout gets no listener from here.
 */
class PromotionNaviInitListener implements BNaviEngineManager.NaviEngineInitListener {
    final PromotionShareActivity activity;

    PromotionNaviInitListener(PromotionShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void engineInitStart() {
        // doNothing
    }

    @Override
    public void engineInitSuccess() {
        activity.routeLayout.setOnClickListener(new PromotionNaviClickListener(this));
    }

    @Override
    public void engineInitFail() {
        // doNothing
    }
}
