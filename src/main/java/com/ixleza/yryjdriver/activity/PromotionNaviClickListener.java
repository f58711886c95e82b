/*
 * Created by PromotionNaviInitListener once the engine is ready, and it reaches the activity
 * through that listener. On click it launches the navigator from AppState's position to the
 * activity's coordinates, and a PromotionNaviStartListener receives the outcome.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.baidu.navisdk.BaiduNaviManager;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.Messages;

/**
 * Starts navigation from the current position in AppState to the activity's latitude and
 * longitude. The coordinates are logged first.
 */
class PromotionNaviClickListener implements View.OnClickListener {
    final PromotionNaviInitListener initListener;

    PromotionNaviClickListener(PromotionNaviInitListener naviInitListener) {
        this.initListener = naviInitListener;
    }

    @Override
    public void onClick(View v) {
        Messages.logInfo("跳转导航=>" + AppState.getInstance().getLatitude() + "," + AppState.getInstance().getLongitude() + "," + initListener.activity.latitude + "," + initListener.activity.longitude);
        // 起点 and 目的地 are the start and destination names passed in with the coordinates. The
        // remaining arguments are handed to launchNavigator as they stand.
        BaiduNaviManager.getInstance().launchNavigator(initListener.activity, AppState.getInstance().getLatitude(), AppState.getInstance().getLongitude(), "起点", initListener.activity.latitude, initListener.activity.longitude, "目的地",
                2, true, 1, new PromotionNaviStartListener(this));
    }
}
