// Stand-in for the Baidu map SDK's route service: a driving search answers, on the main thread,
// with one straight route line from the from node to the to node, or, as the service does when
// both are the same point, with no route (ST_EN_TOO_NEAR).
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public final class RoutePlanSearch {

    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search: its listener no longer hears of later searches. */
    public void destroy() {
        listener = null;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final OnGetRoutePlanResultListener target = listener;
        final DrivingRouteResult result = option.from.location.latitude == option.to.location.latitude
                && option.from.location.longitude == option.to.location.longitude
                ? new DrivingRouteResult(SearchResult.ERRORNO.ST_EN_TOO_NEAR, Collections.<DrivingRouteLine>emptyList())
                : new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(
                        new DrivingRouteLine(option.from.location, option.to.location)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onGetDrivingRouteResult(result);
                }
            }
        });
        // Always true in this stub; the SDK returns whether the search could be sent.
        return true;
    }
}
