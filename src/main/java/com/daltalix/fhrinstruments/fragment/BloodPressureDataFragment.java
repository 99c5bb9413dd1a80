/*
 * Displays one day's blood pressure reading with a chart. onViewCreated reads the arguments
 * "param1" (a yyyy-MM-dd date) and "param2". The date is moved back six days to set the chart's
 * start time, and getBPDetail is requested for the same date. The response listener is given this
 * fragment, and deliverDetail reaches the private showDetail to fill the systolic, diastolic and
 * heart-rate texts.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.BPDetailInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.chart.BloodpressureChart2View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BloodPressureDataFragment extends Fragment {
	private String date;
	private String param2;

	private FrameLayout chartContainer;

	private ScrollView scrollView;
	private LinearLayout chartLayout;

	BloodpressureChart2View chartView;

	// Entry point for the response listener to reach the private display method
	static void deliverDetail(BloodPressureDataFragment fragment, BPDetailInfo item) {
		fragment.showDetail(item);
	}

	/**
	 * Stores the date under "param1" and the second value under "param2"; onViewCreated reads
	 * these same keys back.
	 */
	public static BloodPressureDataFragment newInstance(String date,
			String param2) {
		BloodPressureDataFragment fragment = new BloodPressureDataFragment();
		Bundle args = new Bundle();
		args.putString("param1", date);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.xueyadata_pager_item,
				container, false);
		// Views are looked up once here and kept in fields for setupCharts and showDetail.
		chartContainer = (FrameLayout) rootView.findViewById(R.id.chartContainer);
		chartLayout = (LinearLayout) rootView.findViewById(R.id.chartLayout);
		diastolicText = (TextView) rootView.findViewById(R.id.diastolicText);
		systolicText = (TextView) rootView.findViewById(R.id.systolicText);
		heartRateText = (TextView) rootView.findViewById(R.id.heartRateText);
		scrollView=(ScrollView) rootView.findViewById(R.id.scrollView1);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			date = getArguments().getString("param1");
			param2 = getArguments().getString("param2");
		}

		dataService = ServiceSingleton.getInstance(getActivity());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date dateTime = null;
		try {
			// On a parse failure the stack trace is printed and dateTime stays null.
			dateTime = format.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar c = Calendar.getInstance();
		c.setTime(dateTime);
		// Moves the start back six days; the 10th becomes the 4th, and Calendar crosses month and
		// year boundaries as needed.
		c.add(Calendar.DATE, -6);
		setupCharts(c);
		loadData(date);
	}

	private void setupCharts(Calendar dateTime) {
		chartView = new BloodpressureChart2View(getActivity(), 1);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Height is 360/480 of the screen width, so a 1080-pixel-wide screen gives 810 pixels.
		int height = (int) (dm.widthPixels * 1.0 / 480.0 * 360.0);
		FrameLayout.LayoutParams chartParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, height);
		// Half of chartView.getHorizontal() pads each side, and the second chart gets the same
		// side margins so the two line up.
		chartLayout.setPadding(chartView.getHorizontal() / 2, 0,
				chartView.getHorizontal() / 2, 0);
		// Clearing old children leaves only one chart in chartLayout if setup runs again.
		chartLayout.removeAllViews();
		chartLayout.addView(chartView, chartParams);
		chartView.setStartTime(dateTime);

		// A second chart, built with the boolean constructor, goes into chartContainer with the
		// same height.
		BloodpressureChart2View dateChart = new BloodpressureChart2View(
				getActivity(), true);
		FrameLayout.LayoutParams dateParams = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, height);
		dateParams.setMargins(chartView.getHorizontal() / 2, 0,
				chartView.getHorizontal() / 2, 0);
		chartContainer.addView(dateChart, dateParams);
	}

	private ApiService dataService;

	public void loadData(String date) {
		// Uses the logged-in user's id from MyApp_, so getUserInfo must not be null here.
		dataService.getBPDetail(MyApp_.getInstance().getUserInfo().id,
				date, 0, new BloodPressureDataResponseListener(
						this),new BloodPressureDataErrorListener(this));
	}

	private TextView diastolicText;

	private TextView systolicText;

	private TextView heartRateText;

	private void showDetail(BPDetailInfo item) {
		// A zero value counts as no reading and shows as "--"; this is the same for all three
		// fields.
		if (item.pressure_height != 0) {
			systolicText.setText(""+item.pressure_height);
		} else {
			systolicText.setText("--");
		}
		if (item.pressure_low != 0) {
			diastolicText.setText(""+item.pressure_low);
		} else {
			diastolicText.setText("--");

		}
		if (item.heart_rate != 0) {
			heartRateText.setText(""+item.heart_rate);

		} else {
			heartRateText.setText("--");

		}
	}

	public boolean isScrolledToTop() {
		// False until the view exists; after that, true only when the scroll offset is 0 or less.
		return scrollView!=null&&scrollView.getScrollY()<=0;
	}
}
