package com.daltalix.fhrinstruments.angle.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStripForDouble;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MyMessageActivity extends TopBaseFragmentActivity {
	@ViewById
	PagerSlidingTabStripForDouble tabStrip;
	@ViewById
	ViewPager viewPager;
	@Bean
	ApiService apiService;
	private MyMessageActivity$MyPagerAdapter pagerAdapter;

	@AfterViews
	void initView() {
		setupTitle();
		setupPager();
	}

	private void setupTitle() {
		setTopTitle("\u6211\u7684\u6d88\u606f");
		setBackOn();
		setRight(2130838501, new MessageDeleteClickListener(this));
	}

	private void setupPager() {
		pagerAdapter = new MyMessageActivity$MyPagerAdapter(this, getSupportFragmentManager());
		tabStrip.setDividerColor(Color.WHITE);
		tabStrip.setUnderlineHeight(0);
		tabStrip.setTextColorResource(2131493002);
		tabStrip.setIndicatorColorResource(2131493095);
		tabStrip.setIndicatorHeight(5);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(new MessagePageChangeListener(this));
	}

	@Override
	public boolean isNeedEventBus() {
		return false;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@Override
	public void onResult(Result<?> result) {

	}

}
