/*
 * Supplies the guide pager with five guide fragments, one new instance for each position from 0 to
 * 4.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltalix.fhrinstruments.fragment.BlueGuideFragment;

class BlueGuidePagerAdapter extends FragmentPagerAdapter {

	final BlueIntroduceGuideActivity activity;
	public BlueGuidePagerAdapter(BlueIntroduceGuideActivity activity,FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 5;
	}

	@Override
	public Fragment getItem(int position) {
		// Each fragment is built from its position with a null second argument, and the activity
		// field is not used here.
		return BlueGuideFragment.newInstance(position, null);
	}

}
