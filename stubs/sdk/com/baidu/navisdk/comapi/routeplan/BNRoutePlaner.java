// Stand-in for the Baidu navigation SDK's route planner: it keeps the observer of its plans.
package com.baidu.navisdk.comapi.routeplan;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

public final class BNRoutePlaner {

    private static BNRoutePlaner instance;
    private RoutePlanObserver observer;

    public static BNRoutePlaner getInstance() {
        if (instance == null) {
            instance = new BNRoutePlaner();
        }
        return instance;
    }

    public void setObserver(RoutePlanObserver observer) {
        this.observer = observer;
    }
}
