/*
 * Lets the user pick a start and an end pregnancy week and shows heart rate and fetal movement
 * week charts for them. initAfterViews builds the chart views before updateWeekSelection, which
 * needs weekLineView. Week 0 means none and shows as "无". Each pick through selectStartWeek or
 * selectEndWeek runs checkWeekRange, which asks ApiService for one week or for a range.
 * setWeekData pushes the returned list to both charts, and onResume reuses cached data or asks
 * again.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.HateRateWeekInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.WeekChooseDialog;
import com.daltalix.fhrinstruments.widget.WeekChooseDialog_;
import com.daltalix.fhrinstruments.widget.chart.FetalMoveDayLineView;
import com.daltalix.fhrinstruments.widget.chart.FetalMoveWeekLineView;
import com.daltalix.fhrinstruments.widget.chart.WeekLineView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Shows the heart rate and fetal movement charts for a chosen range of pregnancy weeks.
 */

@EFragment
public class WeekFragment extends Fragment {
	
	@ViewById
	TextView weekLabel;
	
	@ViewById
	FrameLayout weekLineContainer;
	
	@ViewById
	FrameLayout dayLineContainer;
	
	@ViewById
	HorizontalScrollView weekScroll;
	
	@ViewById
	HorizontalScrollView fetalMoveScroll;
	
	/**
	 * These views are created in code rather than bound by id, and each is added with WRAP_CONTENT
	 * width inside a horizontal scroll view.
	 */
	WeekLineView weekLineView;
	FetalMoveWeekLineView fetalMoveWeekView;
	
	@ViewById
	TextView startWeekLabel;
	@ViewById
	TextView endWeekLabel;
	
	@Bean
	ApiService weekInfoService;
	
	private ArrayList<HateRateWeekInfo> weekInfos;
	
	@AfterViews
	void initAfterViews(){
		initWeekViews();
		initFetalMoveViews();
		updateWeekSelection();
	}
	
	boolean pending = false;
	
	/**
	 * A value of 0 means no week is chosen. Both start at 0, so the first check sends no request.
	 */
	int startWeek = 0;
	int endWeek = 0;
	
	private void updateWeekSelection() {
		setStartWeek(startWeek, false);
		setEndWeek(endWeek, false);
		
		// A single week is shown when either end is unset.
		if(startWeek == 0 || endWeek == 0) {
			weekLineView.setOneWeek(true);
		}else {
			weekLineView.setOneWeek(false);
		}
	}

	private void initFetalMoveViews() {
		fetalMoveWeekView = new FetalMoveWeekLineView(getActivity());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
		fetalMoveScroll.addView(fetalMoveWeekView, params);
		
		FetalMoveDayLineView dayView = new FetalMoveDayLineView(getActivity(), true);
		dayLineContainer.addView(dayView);
	}

	private void initWeekViews() {
		weekLineView = new WeekLineView(getActivity());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
		weekScroll.addView(weekLineView, params);
		
		// A second WeekLineView, built with true, goes into weekLineContainer rather than the
		// scroll view, and it gets no data here.
		WeekLineView presenter = new WeekLineView(getActivity(), true);
		weekLineContainer.addView(presenter);
	}
	
	@Click
	void onStartWeekClick() {
		showWeekDialog(1, startWeek);
	}
	
	@Click
	void onEndWeekClick() {
		showWeekDialog(2, endWeek);
	}
	
	/**
	 * Both weeks unset: nothing happens. One unset: the other is requested as a single week. Start
	 * after end: only a toast is shown and no request goes out. Otherwise the range is requested.
	 * For example, start 12 and end 20 requests weeks 12 to 20, while start 20 and end 12 only
	 * warns.
	 */
	void checkWeekRange(){
		if(startWeek == 0 && endWeek == 0) {
			return;
		}
		
		if(startWeek == 0) {
			saveSingleWeek(endWeek);
			weekLineView.setOneWeek(true);
		}else if(endWeek == 0) {
			saveSingleWeek(startWeek);
			weekLineView.setOneWeek(true);
		}else if(startWeek > endWeek) {
			MyApp_.getInstance().showToast("开始时间不能大于结束时间");
		}else {
			weekLineView.setOneWeek(false);
			saveWeekRange(startWeek, endWeek);
		}
	}
	
	void saveWeekRange(int start, int end) {
		weekInfoService.requestWeekRange(MyApp_.getInstance().getUserInfo().id, start, end);
	}
	
	void saveSingleWeek(int week) {
		weekInfoService.requestWeek(MyApp_.getInstance().getUserInfo().id, week);
	}

	public void setWeekData(ArrayList<HateRateWeekInfo> info) {
		weekInfos = info;
		
		weekLineView.setWeekData(weekInfos);
		fetalMoveWeekView.setWeekInfos(weekInfos);
	}

	/**
	 * check is false during view setup, so only the label changes and no request goes out before
	 * the user picks a week.
	 */
	public void setStartWeek(int week, boolean check) {
		this.startWeek = week;
		if(startWeek == 0) {
			startWeekLabel.setText("无");
		}else {
			startWeekLabel.setText("孕期第"+startWeek+"周");
		}
		
		if(check) {
			checkWeekRange();
		}
	}

	public void setEndWeek(int week, boolean check) {
		this.endWeek = week;
		if(endWeek == 0) {
			endWeekLabel.setText("无");
		}else {
			endWeekLabel.setText("孕期第"+endWeek+"周");
		}
		
		if(check) {
			checkWeekRange();
		}
	}

	public void selectEndWeek(int week) {
		setEndWeek(week, true);
	}

	public void selectStartWeek(int week) {
		setStartWeek(week, true);
	}

	/**
	 * type 1 is the start week and 2 is the end week. The dialog receives the type as "state" and
	 * the current week as "position".
	 */
	public void showWeekDialog(int type, int selectedIndex) {
		WeekChooseDialog dialog = new WeekChooseDialog_();
		dialog.setStyle(DialogFragment.STYLE_NO_TITLE,
				R.style.myDialogNoDim);
		
		Bundle b = new Bundle();
		b.putInt("state", type);
		b.putInt("position", selectedIndex);
		dialog.setArguments(b);
		dialog.show(getActivity().getSupportFragmentManager(), "WEEK");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// With no cached data, the current selection is requested again; otherwise the cached list
		// is redrawn into both charts.
		if(weekInfos == null || weekInfos.size() == 0) {
			checkWeekRange();
		}else {
			weekLineView.setWeekData(weekInfos);
			fetalMoveWeekView.setWeekInfos(weekInfos);
		}
	}
}
