/*
 * Keeps the date label in step with the pager. When a page is selected, the date of the item at
 * the same index is shown. Pages and items share indices because each item produced one page.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.view.ViewPager;

class BloodSugarHistoryPageListener implements ViewPager.OnPageChangeListener {
	final BloodSugarHistoryFragment fragment;

	BloodSugarHistoryPageListener(BloodSugarHistoryFragment fragment) {
		super();
		this.fragment = fragment;

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if (fragment.items == null || fragment.items.size() == 0)
			return;

		fragment.dateText.setText(fragment.items.get(position).test_date);

	}
}
