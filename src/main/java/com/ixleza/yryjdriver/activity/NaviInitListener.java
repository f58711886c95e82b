package com.ixleza.yryjdriver.activity;

import com.baidu.navisdk.BNaviEngineManager;

/**
 * Route navigation becomes clickable only after the engine starts. On start or failure nothing is
 * wired, so the route layout gets no listener from here.
 */
class NaviInitListener implements BNaviEngineManager.NaviEngineInitListener {
    final PromotionShareActivity activity;

    NaviInitListener(PromotionShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void engineInitStart() {
        // doNothing
    }

    @Override
    public void engineInitSuccess() {
        activity.routeLayout.setOnClickListener(new NaviLaunchListener(this));
    }

    @Override
    public void engineInitFail() {
        // doNothing
    }
}
