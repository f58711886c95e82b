// Stand-in for the Baidu navigation SDK's guidance settings, read by the guidance controls.
package com.baidu.navisdk.ui.routeguide;

public final class BNavConfig {

    /** 1: guidance by GPS; 2: simulated guidance. */
    public static int pRGLocateMode = 1;
    public static boolean pRGNetRefreshEnable = true;
    public static boolean pRGRoadConditionEnable = true;
}
