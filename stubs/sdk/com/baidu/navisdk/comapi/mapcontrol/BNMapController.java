// Stand-in for the Baidu navigation SDK's map renderer controller; nothing is rendered, so
// pausing and resuming have nothing to do.
package com.baidu.navisdk.comapi.mapcontrol;

public final class BNMapController {

    private static BNMapController instance;

    public static BNMapController getInstance() {
        if (instance == null) {
            instance = new BNMapController();
        }
        return instance;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
