// Stand-in for the Baidu location SDK's client, the location device: after start() it delivers on
// the main thread the position and city of system property yryj.location ("lat,lng,city", by
// default a point in 南京), then again every scanSpan ms while started, and never after stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            String[] setting = System.getProperty("yryj.location", "32.0603,118.7969,南京市").split(",", 3);
            BDLocation location = new BDLocation(Double.parseDouble(setting[0].trim()),
                    Double.parseDouble(setting[1].trim()), option.needAddress ? setting[2].trim() : null);
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                // A listener may stop the client; later listeners then get nothing.
                if (!started) {
                    return;
                }
                listener.onReceiveLocation(location);
            }
            // As in the SDK, a scan span under one second asks for a single fix.
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /**
     * The context is neither kept nor used; the SDK's client uses it to reach its location
     * service.
     */
    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }
}
