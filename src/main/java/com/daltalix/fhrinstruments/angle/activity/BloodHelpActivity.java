/*
 * Shows a paged strip of topics fetched for one news channel, with a dot indicator under it and a
 * click that opens the full topic list. init sets up the title bar and sends the request with the
 * current user's id. The request passes response and error listeners that both receive this
 * activity. setupViewPager reads topicInfo.dataList, so it must run only after topicInfo is set,
 * and it finishes by wiring the indicator.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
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

//血压小知识
@EActivity
public class BloodHelpActivity extends TopBaseActivity{

	/**
	 * Stays null until the fetched topics are stored here, and setupViewPager dereferences it.
	 */
	NewsTopicListInfo topicInfo;
	
	@ViewById ViewPager viewPager;
	@ViewById CirclePageIndicator indicator;
	@Bean ApiService service;
	
	@AfterViews
	void init(){
		setBackOn();
		setTopTitle("血压小知识");
		loadTopics();
	}
	
	private void loadTopics(){
		service.getNewsTopicListByChannel(MyApp_.getInstance().getUserInfo().id, 33, new BloodHelpResponseListener(this), new BloodHelpErrorListener(this));
	}
	
	final void setupViewPager(){
		
		// Six 10dp gaps are taken off the screen width and the rest is split into thirds; the
		// pager height is one third plus 48dp. At 1080px and density 3, 10dp is 30px, so
		// 1080-180=900, a third is 300, and the height is 300+144=444px.
		int windowWidth = this.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(this, 10.0F) * 6;
		int viewPagerWidth = (int) (windowWidth * 1.0 / 3);
		int viewPagerHeight = viewPagerWidth +  DensityUtil.dpToPx(this, 48.0F);
		viewPager.setAdapter(new ButtomViewPagerAdapter(topicInfo.dataList, this));
		viewPager.setBackgroundColor(0xFFFFFFFF);
		viewPager.setPadding(0, DensityUtil.dpToPx(this, 6.0F), 0, 0);
		viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, viewPagerHeight));
		
		setupIndicator();
	}
	
	private void setupIndicator(){
		// The indicator is bound only after the pager has its adapter, which is why this runs at
		// the end of setupViewPager. The 3dp radius is converted to pixels through density.
		indicator.setViewPager(viewPager);
		final float density = this.getResources().getDisplayMetrics().density;
		indicator.setRadius(3 * density);
		indicator.setPageColor(0xFFEFEFEF);
		indicator.setFillColor(0xFFFF004D);
		indicator.setStrokeColor(0xFFEFEFEF);
	}
	
	@Click void openTopicList(){
		// Passes the same channel number that loadTopics requests, under the "topicId" extra.
		startActivity(new Intent(this, NewsTopListActivity_.class).putExtra("topicId", 33));
	}
	@Override
	public void onResult(Result<?> mResult) {
		
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

}
