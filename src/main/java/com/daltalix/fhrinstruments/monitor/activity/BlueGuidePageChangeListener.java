package com.daltalix.fhrinstruments.monitor.activity;

import android.support.v4.view.ViewPager;

class BlueGuidePageChangeListener implements ViewPager.OnPageChangeListener {

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	final BlueIntroduceGuideActivity activity;
	BlueGuidePageChangeListener(BlueIntroduceGuideActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectIndicator(position);
	}

}
