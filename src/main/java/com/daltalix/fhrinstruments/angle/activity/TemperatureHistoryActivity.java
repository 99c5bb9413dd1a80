/*
 * Shows a user's temperature records for one chosen day as a scrollable chart, plus the latest
 * reading. After the views are bound, the calendar is set up, the date defaults to today, the
 * charts are created and a list request goes out through dataService. The reply comes back later
 * to onResult, which feeds the chart and the summary texts. Picking another calendar date replaces
 * the shared date string and repeats the request.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.TemperatureInfo;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.tools.Tools;
import com.daltalix.fhrinstruments.widget.chart.TemperatureChartView;
import com.wefika.calendar.CollapseCalendarView;
import com.wefika.calendar.manager.CalendarManager;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.joda.time.LocalDate;

@EActivity(R.layout.activity_temperature_history)
public class TemperatureHistoryActivity extends TopBaseActivity implements
		CollapseCalendarView.OnDateSelect {

	@ViewById
	CollapseCalendarView CalendarView;
	@ViewById
	HorizontalScrollView scroll;
	@Bean
	DataSerVice dataService;
	/**
	 * Date string sent with each list request; it must be set before getData() runs, which is why
	 * initCalendarView comes before getData in afterView.
	 */
	private String data;
	@ViewById
	FrameLayout top_layout_;
	@ViewById
	TextView ble_time;
	@ViewById
	TextView ble_text;
	@ViewById
	TextView ble_tips_;

	private TemperatureChartView chartView;

	@AfterViews
	void afterView() {
		initTopView();
		initCalendarView();
		initChartView();
		getData();

	}

	private void initTopView() {
		setTopTitle(R.string.temperature_history_title);
		setBackOn();
	}

	private void initCalendarView() {
		// Week view opening on today, with selectable range bounded from ten years back to today.
		CalendarManager manager = new CalendarManager(LocalDate.now(),
				CalendarManager.State.WEEK, LocalDate.now().plusYears(-10),
				LocalDate.now());

		CalendarView.init(manager);
		CalendarView.setListener(this);

		// Request today's records by default
		data = Tools.getDataString_();
	}

	private void initChartView() {
		chartView = new TemperatureChartView(this);
		int mScrollWidth = getResources().getDisplayMetrics().widthPixels;
		// Height keeps a 480:351 ratio to screen width, e.g. 1080 px gives 1080/480*351 = 789.75,
		// truncated to 789.
		int mScrollHight = (int) (mScrollWidth * 1.0 / 480 * 351);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, mScrollHight);
		scroll.removeAllViews();
		scroll.addView(chartView, lp);
		
		
		// A second chart built with the true flag goes into top_layout_, reusing the same layout
		// params.
		TemperatureChartView cchartView = new TemperatureChartView(this,true);
		top_layout_.addView(cchartView, lp);
		
	}

	void getData() {
		dataService.record_temperature_getlist(MyApp_.getInstance()
				.getUserInfo().id, data);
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
	public void onDateSelected(LocalDate date) {
		// Joda's LocalDate.toString() gives the ISO year-month-day form.
		data = date.toString();
		L.d("data----->" + data);
		getData();
	}

	@Override
	public void onResult(Result<?> result) {
		// Only successful temperature-list replies are handled; other results delivered here are
		// ignored.
		if (result.msg == 1)
			if ("record_temperature_getlist".equals(result.method)) {
				List<TemperatureInfo> list = (List<TemperatureInfo>) result.data;
				chartView.addData(list);
				scroll.scrollTo(chartView.getScroll(), 0);

				if (list.size() <= 0)
					ble_tips_.setVisibility(View.GONE);
				else {
					// The last entry of the returned list supplies the time and average shown; an
					// empty list hides the tips instead.
					int i = list.size() - 1;
					ble_tips_.setVisibility(View.VISIBLE);
					ble_time.setText(list.get(i).add_time);
					ble_text.setText(list.get(i).average_value + "");
				}
			}
	}
}
