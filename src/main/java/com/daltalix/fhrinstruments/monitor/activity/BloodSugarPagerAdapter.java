package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class BloodSugarPagerAdapter extends FragmentPagerAdapter {
	final BloodSugarActivity activity;

	public BloodSugarPagerAdapter(BloodSugarActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int index) {
		// Index 0 returns the activity's home fragment and any other index its history fragment.
		// getCount limits this to two pages.
		if (0 == index)
			return activity.homeFragment;
		else
			return activity.historyFragment;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
