/*
 * Shows the connection-instruction guide as a ViewPager of five tutorial pages with a row of step
 * indicators below it. onCreate loads the page titles into a static field and builds one indicator
 * per guide image, marking the first one. It then attaches the pager adapter and the page-change
 * listener, both of which receive this activity. selectIndicator redraws every indicator for a
 * chosen page index.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.widget.CheckBoxView;
import com.daltalix.fhrinstruments.widget.CheckBoxView_;

/***
 * 连接说明引导界面
 * 
 */
public class BlueIntroduceGuideActivity extends TopBaseFragmentActivity {
	public static final int[] guideImages = { R.drawable.tutorial_1_screen_icon, R.drawable.tutorial_2_screen_icon, R.drawable.tutorial_3_screen_icon, R.drawable.tutorial_4_screen_icon, R.drawable.tutorial_5_screen_icon };
	public static String[] titles;

	ViewPager viewPager;
	LinearLayout indicatorLayout;
	/**
	 * Sized from guideImages, so each added image also gets its own indicator.
	 */
	private CheckBoxView[] indicators = new CheckBoxView[guideImages.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blue_introduce);
		setTopTitle(R.string.connect_instruction);
		setBackOn();
		// Titles are kept in a static field, and each creation of this activity overwrites it.
		titles = getResources().getStringArray(R.array.blue_guide_titles);

		viewPager = (ViewPager) findViewById(R.id.a_blueviewpager);
		indicatorLayout = (LinearLayout) findViewById(R.id.a_blue_indicator_layout);

		// Indicators are built before the pager gets its adapter and listener, so the array is
		// full before any page callback can run.
		initView();
		viewPager.setAdapter(new BlueGuidePagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new BlueGuidePageChangeListener(this));
	}

	protected void initView() {
		// Clearing first stops a repeated call from adding a second row of indicators.
		indicatorLayout.removeAllViews();

		for (int i = 0; i < indicators.length; i++) {
			indicators[i] = CheckBoxView_.createWithType(this, 0);
			indicators[i].setPosition(i);

			// The first indicator hides its secondary text and the last hides its tertiary text,
			// while middle ones keep both. With a single image, only the first branch would run.
			if (i == 0) {
				indicators[i].hideSecondaryText();
			} else if (i == (indicators.length - 1)) {
				indicators[i].hideTertiaryText();
			}
			final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Weight 1 on each of the five indicators makes them share the row's space equally.
			params.weight = 1;
			indicators[i].setLayoutParams(params);

			indicatorLayout.addView(indicators[i]);
		}
		selectIndicator(0);
	}

	public void selectIndicator(int index) {
		for (int i = 0; i < indicators.length; i++) {
			// Every indicator receives the same selected index and chooses its own look from it
			// through setViewBg.
			indicators[i].setViewBg(index);
		}
	}

	@Override
	public void onResult(Result<?> result) {

	}

	@Override
	public boolean isNeedEventBus() {
		return false;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

}
