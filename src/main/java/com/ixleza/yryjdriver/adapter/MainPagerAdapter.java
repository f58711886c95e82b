/*
 * Pager with three fixed pages. Position 0 maps to WashFragment, 1 to BreakRuleFragment and 2 to
 * PromotionFragment. The pager calls getItem only for positions below getCount, so any other
 * position, which would get null, is never requested.
 */
package com.ixleza.yryjdriver.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixleza.yryjdriver.fragment.BreakRuleFragment;
import com.ixleza.yryjdriver.fragment.PromotionFragment;
import com.ixleza.yryjdriver.fragment.WashFragment;

public class MainPagerAdapter extends FragmentPagerAdapter
{
	private FragmentManager fragmentManager;

	public MainPagerAdapter(FragmentManager fragmentManager)
	{
		super(fragmentManager);
		this.fragmentManager = fragmentManager;
	}

	@Override
	public Fragment getItem(int position)
	{
		// A new fragment is built each call; FragmentPagerAdapter calls this only when it has no
		// instance for the position.
		Fragment fragment = null;
		switch (position)
		{
		case 0:
			fragment = new WashFragment();
			break;
		case 1:
			fragment = new BreakRuleFragment();
			break;
		case 2:
			fragment = new PromotionFragment();
			break;
		}
		return fragment;
	}

	@Override
	public int getCount()
	{
		return 3;
	}
}
