/*
 * Pages a fixed list of ImageViews in a ViewPager. Each page is the ImageView at its position: it
 * is added to the pager when the page is instantiated and removed when the page is destroyed. The
 * view itself serves as the page key.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter{

	private List<ImageView> images;
	@SuppressWarnings("unused")
	private Activity activity;
	@SuppressWarnings("unused")
	private LinearLayout container;
	
	public BannerPagerAdapter(Activity activity, List<ImageView> images){
		this.activity = activity;
		this.images = images;
		this.container = container;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(images.get(position));
		
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view is inserted at child index 0. The same ImageView instance is returned as the
		// key, so isViewFromObject can match the page by identity.
		container.addView(images.get(position),0);
		return images.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return images.size();
	}
	
}
