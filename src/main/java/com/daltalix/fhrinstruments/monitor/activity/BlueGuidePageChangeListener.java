/*
 * Keeps the guide activity's page indicator in step with the pager, reacting only when a page is
 * selected.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.view.ViewPager;

class BlueGuidePageChangeListener implements ViewPager.OnPageChangeListener {

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	final BlueIntroduceGuideActivity activity;
	BlueGuidePageChangeListener(BlueIntroduceGuideActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// The position is passed unchanged, so indicators must be indexed from 0 like the pages.
		activity.selectIndicator(position);
	}

}
