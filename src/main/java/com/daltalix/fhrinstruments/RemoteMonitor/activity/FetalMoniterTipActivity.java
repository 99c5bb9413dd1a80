/*
 * Shows the fetal monitoring instructions as a paged view with a circle indicator. initView wires
 * the pager to its adapter, ties the indicator to the pager and adds a page change listener.
 * Static helpers keep a first-run flag in preferences so other code can decide whether to show
 * this screen.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.widget.NoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 胎心监测使用说明
 */
@EActivity
public class FetalMoniterTipActivity extends TopBaseFragmentActivity {
	
	@ViewById NoScrollViewPager viewPager;
	@ViewById CirclePageIndicator pageIndicator;
	
	/**
	 * Drawable ids for the instruction pages; step2 comes before step1 in this array.
	 */
	public static final int[] pageImages = new int[] { 
		R.drawable.step2, 
		R.drawable.step1
	};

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@AfterViews
	void initView(){
		setTopTitle("胎心监测");
		setBackOn2(new FetalMoniterTipBackListener(FetalMoniterTipActivity.this));
		setBackOn();
		
		viewPager.setAdapter(new FetalMoniterTipPagerAdapter(FetalMoniterTipActivity.this, getSupportFragmentManager()));
		pageIndicator.setViewPager(viewPager);
		// Sizes are given in dp and multiplied by density; on a 2.0 screen the radius is 10 px and
		// the stroke 2 px.
		final float density = getResources().getDisplayMetrics().density;
		pageIndicator.setRadius(5 * density);
		pageIndicator.setFillColor(Color.parseColor("#666666"));
		pageIndicator.setStrokeWidth(1 * density);
		// Added after the adapter is set, so the listener is attached to a pager that already has
		// its pages.
		viewPager.addOnPageChangeListener(new FetalMoniterTipPageListener(FetalMoniterTipActivity.this));
	}

	
	/**
	 * Preference key shared by isFirstRun and markFirstRunDone.
	 */
	private static final String IS_FIRST_RUN = "fetal_moniter_tip_is_first";

	/**
	 * 是否第一次运行
	 */
	public static boolean isFirstRun(Context cxt){
		// Defaults to true, so this returns true until markFirstRunDone has stored false.
		return PrefsUtils.getBoolean(cxt, IS_FIRST_RUN, true);
	}
	
	/**
	 * 设置已非第一次使用
	 */
	public static void markFirstRunDone(Context cxt){
		PrefsUtils.putBoolean(cxt, IS_FIRST_RUN, false);
	}
	
	@Override
	public void onBackPressed() {
		// Only delegates; the back listener passed to setBackOn2 handles the top bar button
		// separately.
		super.onBackPressed();
	}
}
