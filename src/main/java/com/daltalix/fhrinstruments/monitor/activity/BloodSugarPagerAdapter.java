/*
 * Supplies a two-page pager with the home fragment at index 0 and the history fragment at index 1,
 * both taken from whichever activity built the adapter.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class BloodSugarPagerAdapter extends FragmentPagerAdapter {
	final BloodSugarActivity activity;
	BloodSugarLow4Point3Activity low4Point3Activity;

	public BloodSugarPagerAdapter(BloodSugarActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	BloodSugarPagerAdapter(BloodSugarLow4Point3Activity activity, FragmentManager fm) {
		super(fm);
		this.activity = null;
		low4Point3Activity = activity;
	}

	@Override
	public Fragment getItem(int index) {
		// The second constructor leaves the first activity field null, so it is checked first.
		// Fragments come from the activity and are not created here.
		if (low4Point3Activity != null)
			return 0 == index ? low4Point3Activity.homeFragment : low4Point3Activity.historyFragment;
		if (0 == index)
			return activity.homeFragment;
		else
			return activity.historyFragment;
	}

	@Override
	public int getCount() {
		// Fixed at two pages, and any index other than 0 yields the history fragment.
		return 2;
	}
}
