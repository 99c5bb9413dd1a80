/*
 * Shows a topic page with a horizontal pager of items and a circle page indicator. After the views
 * bind, it sets the back button and title, then requests the news topic list for channel 34 for
 * the current user. The response goes to the listener objects passed with the request.
 * setupViewPager builds the pager from topicInfo.dataList, so topicInfo must be set before it
 * runs. A click opens the full topic list for the same id.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.adapter.ButtomViewPagerAdapter;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class GlucoseKnowActivity extends TopBaseActivity {
	@ViewById
	ViewPager viewPager;
	@ViewById
	CirclePageIndicator pageIndicator;
	@Bean
	ApiService apiService;
	NewsTopicListInfo topicInfo;

	@AfterViews
	void initViews() {
		setBackOn();
		setTopTitle("\u8840\u7cd6\u5c0f\u77e5\u8bc6");
		loadTopicList();
	}

	private void setupIndicator() {
		pageIndicator.setViewPager(viewPager);
		// The radius is 3 density-independent pixels converted to pixels, for example 9 px on a
		// density-3 screen.
		float radius = getResources().getDisplayMetrics().density * 3;
		pageIndicator.setRadius(radius);
		pageIndicator.setPageColor(0xffefefef);
		pageIndicator.setFillColor(0xffff004d);
		pageIndicator.setStrokeColor(0xffefefef);
	}

	private void loadTopicList() {
		// Uses the logged-in user's id, so getUserInfo() must return a user here.
		apiService.getNewsTopicListByChannel(MyApp_.getInstance().getUserInfo().id, 34,
				new GlucoseKnowNewsListener(this),new GlucoseKnowErrorListener(this));
	}
	protected void setupViewPager() {
		// One item's width: the screen width minus six 10dp gaps, split three ways. For example,
		// 1080 px wide with 10dp as 30 px gives (1080 - 180) / 3 = 300.
		int size = (int) ((getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 10) * 6) * 1.0 / 3);
		viewPager.setAdapter(new ButtomViewPagerAdapter(topicInfo.dataList, this));
		viewPager.setBackgroundColor(Color.WHITE);
		viewPager.setPadding(0, DensityUtil.dip2px(this, 6), 0, 0);
		// The height is the item size plus 48dp. These are LinearLayout params, so the pager's
		// parent must be a LinearLayout.
		viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size + DensityUtil.dip2px(this, 48)));
		// The indicator is bound after the adapter is set, because it reads the page count from
		// the pager's adapter.
		setupIndicator();
	}
	
	@Click
	void openTopicList() {
		// Passes the same id 34 used for the channel request, as "topicId".
		startActivity(new Intent(this, NewsTopListActivity_.class).putExtra("topicId", 34));
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@Override
	public void onResult(Result<?> result) {
		
	}
}
