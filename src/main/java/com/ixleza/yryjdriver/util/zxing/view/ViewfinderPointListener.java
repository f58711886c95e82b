package com.ixleza.yryjdriver.util.zxing.view;

import com.a.a.n;
import com.a.a.o;

public final class ViewfinderPointListener implements o {
	
	private final ViewfinderView viewFinderView;
	
	public ViewfinderPointListener(ViewfinderView viewFinderView) {
		this.viewFinderView = viewFinderView;
	}

	@Override
	public void a(n point) {
		viewFinderView.addPossibleResultPoint(point);
	}
}
