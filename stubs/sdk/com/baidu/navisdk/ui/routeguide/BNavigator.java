// Stand-in for the Baidu navigation SDK's navigator, the guidance engine: startNav lays the guidance
// controls over the caller's screen for a launch Bundle; the rest keeps state and is safe with no
// guidance running.
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;
import com.baidu.navisdk.ui.routeguide.control.LocationController;
import com.baidu.navisdk.ui.routeguide.subview.RouteGuideControlView;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public final class BNavigator {

    private static BNavigator instance;
    private IBNavigatorListener listener;
    private IBNTTSPlayerListener ttsPlayerListener;
    private RouteGuideControlView controlView;
    private boolean paused;

    public static BNavigator getInstance() {
        if (instance == null) {
            instance = new BNavigator();
        }
        return instance;
    }

    public static void destory() {
        if (instance != null && instance.controlView != null) {
            instance.controlView.onStop();
        }
        instance = null;
    }

    public void setListener(IBNavigatorListener listener) {
        this.listener = listener;
    }

    public void setTTSPlayerListener(IBNTTSPlayerListener listener) {
        this.ttsPlayerListener = listener;
    }

    /** Starts guidance for the Bundle of BaiduNaviManager.launchNavigator, with its controls in container. */
    public void startNav(Activity activity, Bundle bundle, View container) {
        JarUtils.init(activity);
        BNavConfig.pRGLocateMode = bundle.getInt("locate_mode", 1);
        // The car starts at the start of the route.
        LocationController.getInstance().setCurrentGeoPoint(new GeoPoint(
                (int) Math.round(bundle.getDouble("start_longitude") * 1e5),
                (int) Math.round(bundle.getDouble("start_latitude") * 1e5)));
        controlView = new RouteGuideControlView(activity, container, null);
        controlView.setDayMode(true);
        controlView.setVisible(true);
        if (listener != null) {
            listener.notifyStartNav();
        }
    }

    /** Back leaves guidance: the page is told to go (jump timing 1). */
    public void onBackPressed() {
        if (controlView != null && listener != null) {
            listener.onPageJump(1, null);
        }
    }

    // The controls keep one layout for every orientation.
    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void pause() {
        paused = true;
        if (controlView != null) {
            controlView.onPause();
        }
    }

    public void resume() {
        paused = false;
    }
}
