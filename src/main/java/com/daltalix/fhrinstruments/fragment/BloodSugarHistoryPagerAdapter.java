/*
 * Serves a replaceable list of fragments to the blood sugar history pager. setPages clears and
 * refills the list in place, then notifies the pager.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

class BloodSugarHistoryPagerAdapter extends FragmentPagerAdapter {

	List<Fragment> fragments;

	final BloodSugarHistoryFragment fragment;

	public BloodSugarHistoryPagerAdapter(BloodSugarHistoryFragment fragment, FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragment = fragment;
		this.fragments = fragments;
		if (this.fragments == null) {
			this.fragments = new ArrayList<Fragment>();
		}

	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as gone after notifyDataSetChanged, so
		// setPages rebuilds all pages rather than keeping the old ones.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	public void setPages(List<Fragment> pages) {
		this.fragments.clear();
		fragments.addAll(pages);
		notifyDataSetChanged();
	}
}
