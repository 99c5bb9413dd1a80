/*
 * Backs a pager with the activity's fragments list: the page count is the list size and position i
 * shows fragments.get(i), read live from the activity on each call.
 */
package com.daltalix.fhrinstruments.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class AddDataPagerAdapter extends FragmentPagerAdapter {
	final AddDataActivity activity;

	public AddDataPagerAdapter(AddDataActivity addDataActivity,
			FragmentManager fm) {
		super(fm);
		activity = addDataActivity;
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}
}
