/*
 * Receives the location fix for the welcome screen, stores its city in AppState, counts it as one
 * startup condition and then stops the client.
 */
package com.ixleza.yryjdriver.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.Messages;

class WelcomeLocationListener implements BDLocationListener {
    final WelComeActivity activity;
    private final LocationClient client;

    WelcomeLocationListener(WelComeActivity activity, LocationClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix is ignored and the client is left running.
        if (location == null) {
            return;
        }
        AppState.getInstance().setCity(location.getCity());

        activity.conditionsMet += 1;
        //去下个页面
        Messages.logInfo("满足的情况数=" + activity.conditionsMet);
        if (activity.conditionsMet == 3) {
            activity.launchNextPage();
        }
        // The client is stopped after the first non-null fix, so this listener raises the counter
        // only once per start.
        this.client.stop();
    }
}
