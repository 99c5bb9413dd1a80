/*
 * AndroidAnnotations fragment that charts heart-rate and fetal-movement data over a chosen date
 * range. Two scrollable line charts receive the data, and fixed week and day charts sit beside
 * them. Tapping a date opens a DayChooseDialog. The setters update the text, and validateRange
 * runs submitQuery only when start is not after end. Data arrives through setHateRateData and is
 * cached, so onResume either redraws the cache or queries again.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.HateRateDayInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.widget.DayChooseDialog;
import com.daltalix.fhrinstruments.widget.chart.CustomLineView;
import com.daltalix.fhrinstruments.widget.chart.FetalMoveCustomLineView;
import com.daltalix.fhrinstruments.widget.chart.FetalMoveDayLineView;
import com.daltalix.fhrinstruments.widget.chart.WeekLineView;

import java.util.ArrayList;
import java.util.Calendar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class CustomFragment extends Fragment {

	@ViewById
	TextView hintView;

	@ViewById
	FrameLayout weekChartContainer;

	@ViewById
	FrameLayout fetalDayChartContainer;

	@ViewById
	HorizontalScrollView customScrollView;

	@ViewById
	HorizontalScrollView fetalScrollView;

	CustomLineView customLineView;

	FetalMoveCustomLineView fetalMoveLineView;

	@ViewById
	TextView startDateText;

	@ViewById
	TextView endDateText;

	@Bean
	ApiService dataService;

	String startDate;

	String endDate;

	private ArrayList<HateRateDayInfo> hateRateDays;

	boolean dataLoaded = false;

	@AfterViews
	void initialize() {
		initDates();
		initCustomChart();
		initFetalMoveChart();
		initEmptyState();
	}

	/**
	 * Only null fields get defaults, so dates chosen earlier survive when the views are built
	 * again.
	 */
	private void initDates() {
		Calendar now = Calendar.getInstance();
		if (startDate == null) {
			// With no expected confinement date, the start is 7 days before today; otherwise it is
			// 280 days, 40 weeks, before that date.
			if (TextUtils.isEmpty(MyApp_.getInstance().getUserInfo().expected_confinement)) {// 没录入预产期时默认从一周前开始
				startDate = DateUtil.getDateFromToday(-7);
			} else {
				startDate = DateUtil.getDateFromDate(MyApp_.getInstance().getUserInfo().expected_confinement, -280);
			}
		}

		if (endDate == null) {
			endDate = DateUtil.getDefaultEndDate();
		}

		startDateText.setText(startDate);
		endDateText.setText(endDate);


	}

	private void initEmptyState() {
	}

	private void initFetalMoveChart() {
		fetalMoveLineView = new FetalMoveCustomLineView(getActivity());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
		fetalScrollView.addView(fetalMoveLineView, params);
		fetalDayChartContainer.addView(new FetalMoveDayLineView(getActivity(), true));
	}

	private void initCustomChart() {
		customLineView = new CustomLineView(getActivity());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
		customScrollView.addView(customLineView, params);
		weekChartContainer.addView(new WeekLineView(getActivity(), true));

	}


	@Click
	void onStartDateClick() {
		// The dialog's "state" argument is 3 for the start date and 4 for the end date.
		showDayPicker(startDate, 3);
	}

	@Click
	void onEndDateClick() {
		showDayPicker(endDate, 4);
	}


	void validateRange() {

		// Equal dates pass; a start after the end shows a toast and skips the query.
		if (DateUtil.toCalendar(startDate).getTimeInMillis() > DateUtil.toCalendar(endDate).getTimeInMillis()) {
			MyApp_.getInstance().showToast("开始时间不能大于结束时间");
			return;
		}

		submitQuery();

	}

	/**
	 * 提交查询数据
	 */
	void submitQuery() {
		// Reads the dates from the text views, which the setters keep equal to startDate and
		// endDate.
		dataService.getDayIntervalList(MyApp_.getInstance().getUserInfo().id, startDateText.getText().toString(), endDateText.getText().toString());
	}

	/**
	 * Caches the list so onResume can redraw both scrolling charts without a new query.
	 */
	public void setHateRateData(ArrayList<HateRateDayInfo> list) {
		hateRateDays = list;
		customLineView.setData(list);
		fetalMoveLineView.setData(list);
	}


	public void setStartDate(String date) {
		setStartDateAndRefresh(date, true);
	}

	public void setEndDate(String date) {
		setEndDateAndRefresh(date, true);
	}

	/**
	 * @param startDate
	 * @param autoRefresh 设置开始时间后是否需要提交查询
	 */
	public void setStartDateAndRefresh(String startDate, boolean autoRefresh) {
		// With autoRefresh false, the date and its text change without running the range check or
		// a query.
		this.startDate = startDate;
		this.startDateText.setText(this.startDate);
		if (autoRefresh) validateRange();
	}

	/**
	 * @param endDate
	 * @param autoRefresh 设置结束时间后是否需要提交查询
	 */
	public void setEndDateAndRefresh(String endDate, boolean autoRefresh) {

		this.endDate = endDate;
		this.endDateText.setText(this.endDate);
		if (autoRefresh) validateRange();
	}

	public void showDayPicker(String date, int choice) {

		DialogFragment dialog = new DayChooseDialog();
		Bundle bundle = new Bundle();
		bundle.putString("date", date);
		bundle.putString("title", "选择时间");
		bundle.putInt("state", choice);

		dialog.setArguments(bundle);
		dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myDialogAnimation_TextBlack);

		dialog.show(getActivity().getSupportFragmentManager(), "day2");
	}


	@Override
	public void onResume() {
		super.onResume();
		// A null or empty cache triggers the range check and a new query; otherwise the cached
		// list is drawn again.
		if (hateRateDays == null || (hateRateDays != null && hateRateDays.size() == 0)) {
			validateRange();
		} else {
			customLineView.setData(hateRateDays);
			fetalMoveLineView.setData(hateRateDays);
		}
	}
}
