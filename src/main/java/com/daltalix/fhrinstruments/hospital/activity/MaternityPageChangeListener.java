/*
 * Page-change listener for the maternity centers pager: selecting index 1 makes the activity's
 * environmentFragment, cast to FragmentDepartmentFeatureAndEnvironment, load its descriptions, and
 * the two scroll callbacks do nothing.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.support.v4.view.ViewPager;

import com.daltalix.fhrinstruments.fragment.FragmentDepartmentFeatureAndEnvironment;

/**
 * The environment page asks for its descriptions when it is first shown.
 */
class MaternityPageChangeListener implements ViewPager.OnPageChangeListener {
	final MaternityCentersActivity activity;

	MaternityPageChangeListener(MaternityCentersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Runs on each selection of index 1; while environmentFragment is still null, nothing
		// loads.
		if (position == 1 && activity.environmentFragment != null) {
			((FragmentDepartmentFeatureAndEnvironment) activity.environmentFragment).loadDescriptions();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
