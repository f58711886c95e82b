/*
 * Feeds a pager the four steps of choosing a car. FragmentPagerAdapter calls getItem only when a
 * page's fragment is not already held by the FragmentManager, so a new instance is made for each
 * page rather than for each swipe.
 */
package com.ixleza.yryjdriver.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixleza.yryjdriver.fragment.SelectCarBrandFragment;
import com.ixleza.yryjdriver.fragment.SelectCarModelFragment;
import com.ixleza.yryjdriver.fragment.SelectCarPhotoFragment;
import com.ixleza.yryjdriver.fragment.SelectCarSeriesFragment;

/**
 * Supplies the four car-setup pages in this order: brand, series, model, then the driving licence
 * photo.
 */
public class SelectCarPagerAdapter extends FragmentPagerAdapter {

	/**
	 * The same manager that was handed to the superclass.
	 */
	private FragmentManager fragmentManager;
	
	public SelectCarPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager=fm;
    }

    @Override
    public Fragment getItem(int index) {
    	// An index outside 0 to 3 returns null, so getCount must stay at 4 to match the cases.
    	Fragment fragment=null;
        // A new fragment is built on each call. The order of the cases sets the order of the
        // pages.
        switch (index) {
        case 0:
        	// 品牌选择
            fragment = new SelectCarBrandFragment();
            break;
        case 1:
        	// 车系选择
        	fragment = new SelectCarSeriesFragment();
        	break;
        case 2:
			// 车型选择
			fragment = new SelectCarModelFragment();
			break;
        case 3:
			// 拍照上传行驶证
			fragment = new SelectCarPhotoFragment();
			break;
		default:
			break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // get item count - equal to number of tabs
        return 4;
    }
}
