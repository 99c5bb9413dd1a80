/*
 * Shows fetal-movement help: a list of advice items and a banner pager of news topics from channel
 * 35. After views are injected, the list adapter is set and channel 35 is requested with the
 * current user's id. Both listeners receive this activity. setupBanner needs topicInfo to be set
 * first: it builds the pager from topicInfo.dataList, sizes the pager and wires the circle
 * indicator. The "more" click opens the topic list for the same id, 35.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.adapter.ButtomViewPagerAdapter;
import com.daltalix.fhrinstruments.adapter.FetalHelpAdapter;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.MyListView;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class FetalHelpActivity extends TopBaseActivity {
	
	@ViewById
	protected MyListView adviceList;
	
	@ViewById
	protected ViewPager bannerPager;
	
	@ViewById
	protected CirclePageIndicator pageIndicator;
	
	NewsTopicListInfo topicInfo;
	
	@Bean
	protected ApiService service;
	
	FetalHelpAdapter adapter;
	
	@AfterViews
	void initViews() {
		setBackOn();
		setTopTitle("胎动帮助");
		
		adapter = new FetalHelpAdapter(this);
		adviceList.setAdapter(adapter);
		loadTopics();
	}
	
	private void loadTopics() {
		service.getNewsTopicListByChannel(MyApp_.getInstance().getUserInfo().id, 35,
				new FetalHelpResponseListener(this),
				new FetalHelpErrorListener(this));
	}
	
	final void setupBanner() {
		DisplayMetrics dp = getResources().getDisplayMetrics();
		// The banner height is one third of the screen width after six 10dp margins. For example,
		// on a 1080 px screen where 10dp is 30 px, this gives (1080 - 180) / 3 = 300 px.
		int margins = DensityUtil.dip2px(this, 10.0F) * 6;

		int imageHeight = (int) ((dp.widthPixels - margins) * 1.0 / 3.0);
		bannerPager.setAdapter(new ButtomViewPagerAdapter(topicInfo.dataList, this));
		
		bannerPager.setBackgroundColor(Color.WHITE);
		bannerPager.setPadding(0, DensityUtil.dip2px(this, 6.0F), 0, 0);
		// The pager is 48dp taller than the image height, leaving room below the images.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, imageHeight + DensityUtil.dip2px(this, 48.0F));
		bannerPager.setLayoutParams(params);
		
		setupIndicator();
	}
	
	private void setupIndicator() {
		pageIndicator.setViewPager(bannerPager);
		float density = getResources().getDisplayMetrics().density;
		// The radius is 3dp converted to pixels using the display density.
		pageIndicator.setRadius(3 * density);
		pageIndicator.setPageColor(0xffefefef);
		pageIndicator.setFillColor(0xffff004d);
		pageIndicator.setStrokeColor(0xffefefef);
	}
	
	@Click
	void onMoreClick() {
		startActivity(new Intent(this, NewsTopListActivity_.class).putExtra("topicId", 35));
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
