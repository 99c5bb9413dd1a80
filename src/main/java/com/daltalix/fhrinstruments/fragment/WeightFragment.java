/*
 * Shows a user's weight trend as a horizontally scrolling chart with a second, fixed chart layered
 * above it, both built from the user's height. afterView creates the charts and then asks the data
 * service for trend data by user id; setData converts the records it receives into chart points
 * and scrolls to the newest one.
 */
package com.daltalix.fhrinstruments.fragment;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.WeightInfo;
import com.daltalix.fhrinstruments.bean.response.WeightDetailInfo;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.widget.chart.WeightChartView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 体重界面
 * name：WeightFragment 
 */
@EFragment(R.layout.fragment_weight)
public class WeightFragment extends Fragment {

	@ViewById FrameLayout top_layout_;
	@ViewById HorizontalScrollView scroll;
	private WeightChartView chartView;
	@Bean DataSerVice dataService;
	
	@AfterViews
	void afterView(){
		initChartView();
		getData();
	}
	
	private void initChartView(){
		
		chartView = new WeightChartView(getActivity());
		
		float height = MyApp_.getInstance().getUserInfo().height;
		// Squares the height divided by 100 and multiplies by 21, the weight for a body-mass index
		// of 21 when height is in centimetres, e.g. 160 gives 2.56 × 21 = 53.76, truncated to 53.
		int heightWeight = (int)((height*1.0f/100) * (height*1.0f/100) * 21);
		chartView.setWeightAndHeight(heightWeight, (int) height);
		
		int width = getResources().getDisplayMetrics().widthPixels;
		// Chart height keeps a 480:388 ratio to screen width, e.g. 1080 gives 2.25 × 388 = 873
		// pixels.
		int chartHeight = (int) (width*1.0/480 * 388);
		
		
		scroll.setPadding(chartView.getHorizontal()/2, 0, chartView.getHorizontal()/2, 0);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, chartHeight);		
		// A HorizontalScrollView accepts only one direct child, so any earlier chart is removed
		// before adding this one.
		scroll.removeAllViews();
		scroll.addView(chartView, lp);
		WeightChartView topchartView = new WeightChartView(getActivity(),true);
		topchartView.setWeightAndHeight(heightWeight, (int) height);
		FrameLayout.LayoutParams lpp = new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, chartHeight);	
		// Uses the same half-horizontal inset as the scroll padding so the fixed chart lines up
		// with the scrolling one.
		lpp.setMargins(chartView.getHorizontal()/2, 0, chartView.getHorizontal()/2, 0);
		top_layout_.addView(topchartView, lpp);
	}
	
	public void getData(){
		dataService.record_weight_gettrenddata(MyApp_.getInstance().getUserInfo().id);
	}
	
	/**
	 * Must run after afterView, since chartView is only created there.
	 */
	public void setData(ArrayList<WeightInfo> list){
		ArrayList<WeightDetailInfo> details = new ArrayList<WeightDetailInfo>();
		for (WeightInfo info : list) {
			WeightDetailInfo detail = new WeightDetailInfo();
			detail.id = info.id;
			detail.weight = (float) info.average_value;
			detail.test_week = info.test_week;
			detail.test_date = info.test_date;
			details.add(detail);
		}
		chartView.setDetails(details);
		// An empty list leaves the scroll position unchanged; otherwise the view scrolls to the
		// offset of the last record, the newest when the list is ordered oldest first.
		if (!details.isEmpty()) {
			WeightDetailInfo last = details.get(details.size() - 1);
			scroll.scrollTo(chartView.getOffsetByDueDate(last.test_week, last, 0), 0);
		}
	}
	
}
