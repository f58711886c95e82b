// Stand-in for the Baidu navigation SDK's guidance state machine: guidance starts, and here stays,
// in the car-up 3D view.
package com.baidu.navisdk.ui.routeguide.fsm;

public final class RouteGuideFSM {

    private static RouteGuideFSM instance;
    private final String currentState = "Car3D";

    public static RouteGuideFSM getInstance() {
        if (instance == null) {
            instance = new RouteGuideFSM();
        }
        return instance;
    }

    public String getCurrentState() {
        return currentState;
    }
}
