// Stand-in for the Baidu navigation SDK's route guider: it keeps whether guidance is paused and
// the simulated speed.
package com.baidu.navisdk.comapi.routeguide;

public final class BNRouteGuider {

    private static BNRouteGuider instance;
    private boolean paused;
    private int guidanceSpeed;

    public static BNRouteGuider getInstance() {
        if (instance == null) {
            instance = new BNRouteGuider();
        }
        return instance;
    }

    public void pauseRouteGuide() {
        paused = true;
    }

    public void resumeRouteGuide() {
        paused = false;
    }

    public void setGuidanceSpeed(int speed) {
        guidanceSpeed = speed;
    }

    public int getGuidanceSpeed() {
        return guidanceSpeed;
    }
}
