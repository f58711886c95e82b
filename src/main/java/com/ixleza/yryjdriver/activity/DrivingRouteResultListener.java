/*
 * Receives Baidu route-planning results for the route screen and draws only driving routes;
 * transit and walking results are ignored.
 */
package com.ixleza.yryjdriver.activity;

import android.widget.Toast;

import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

class DrivingRouteResultListener implements OnGetRoutePlanResultListener {
	final RouteActivity activity;

	DrivingRouteResultListener(RouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// The overlay is created and stored on the activity before any checks, so drivingOverlay
		// is replaced even when the search fails.
		DrivingRouteOverlay overlay = new DrivingRouteOverlay(activity.baiduMap);
		activity.drivingOverlay = overlay;
		// A null result or any non-success code ends here with a not-found toast.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Only the first returned route line is drawn.
			overlay.setData(result.getRouteLines().get(0));// 设置一条驾车路线方案
			overlay.addToMap();
		}
	}
}
