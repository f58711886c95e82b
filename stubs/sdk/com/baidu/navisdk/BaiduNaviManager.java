// Stand-in for the Baidu navigation SDK's entry point, the navigation engine: the engine starts at
// once, and a launch hands the navigator's Bundle (start, end, locate mode) to the caller, both on
// the main thread.
package com.baidu.navisdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class BaiduNaviManager {

    public interface OnStartNavigationListener {
        void onJumpToNavigator(Bundle bundle);

        void onJumpToDownloader();
    }

    private static BaiduNaviManager instance;

    public static BaiduNaviManager getInstance() {
        if (instance == null) {
            instance = new BaiduNaviManager();
        }
        return instance;
    }

    /** The last argument (an authorisation listener in the SDK) is not needed here. */
    public void initEngine(Activity activity, String sdcardRootPath,
            final BNaviEngineManager.NaviEngineInitListener listener, Object authListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.engineInitStart();
                listener.engineInitSuccess();
            }
        });
    }

    public void launchNavigator(Activity activity, double startLatitude, double startLongitude, String startName,
            double endLatitude, double endLongitude, String endName, int preference, boolean isGPSNav,
            int strategy, final OnStartNavigationListener listener) {
        // preference and strategy are ignored in this stub; the SDK plans the route with them.
        final Bundle bundle = new Bundle();
        bundle.putDouble("start_latitude", startLatitude);
        bundle.putDouble("start_longitude", startLongitude);
        bundle.putString("start_name", startName);
        bundle.putDouble("end_latitude", endLatitude);
        bundle.putDouble("end_longitude", endLongitude);
        bundle.putString("end_name", endName);
        // Guidance by GPS is locate mode 1; otherwise it is simulated (mode 2, with pause and speed).
        bundle.putInt("locate_mode", isGPSNav ? 1 : 2);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onJumpToNavigator(bundle);
            }
        });
    }

    // No wait dialog is shown while the stand-in plans a route.
    public void dismissWaitProgressDialog() {
    }
}
