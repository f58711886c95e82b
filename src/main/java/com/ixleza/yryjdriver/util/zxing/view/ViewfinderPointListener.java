/*
 * Passes each candidate point that ZXing reports while decoding straight to the ViewfinderView it
 * was built with, which adds it to its pending list.
 */
package com.ixleza.yryjdriver.util.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderPointListener implements ResultPointCallback {
	
	private final ViewfinderView viewFinderView;
	
	public ViewfinderPointListener(ViewfinderView viewFinderView) {
		this.viewFinderView = viewFinderView;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		viewFinderView.addPossibleResultPoint(point);
	}
}
