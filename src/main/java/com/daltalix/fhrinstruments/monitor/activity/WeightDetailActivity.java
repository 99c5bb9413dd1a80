/*
 * Shows one weight record. Setup reads the record id and pregnancy extras from the intent, builds
 * a scrollable chart with a second chart laid over it, builds six indicator cells, and then asks
 * ApiService for the record. Service answers arrive in onResult. The detail answer fills the text
 * views through sendMessage, handleMessage and showDetail, and it triggers a second request for
 * the chart series; that answer feeds the chart and scrolls it to its last point. A preWeek of -1
 * switches the screen to its other mode, with chart state 2, a 28-day series request, a different
 * chart title and a height-only evaluation.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.NewsTopListActivity_;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.request.WeightAfterPregData;
import com.daltalix.fhrinstruments.bean.request.WeightPregData;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.response.WeightDetailInfo;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.WeightCalculator;
import com.daltalix.fhrinstruments.util.WeightEvaluation;
import com.daltalix.fhrinstruments.widget.chart.WeightChartView;
import com.daltalix.fhrinstruments.widget.v4.IndicatorItem;
import com.daltalix.fhrinstruments.widget.v4.RecorderDateSmallViewGroup;
import com.daltalix.fhrinstruments.widget.v4.RecorderDateSmallViewGroup_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

/**
 * recordId, preWeek, preDay and endDate come only from the launching intent. expectedWeek stays 0
 * until prepareItems computes it in the background.
 */
@SuppressLint("NewApi")
@EActivity
public class WeightDetailActivity extends TopBaseActivity implements
		View.OnClickListener {

	@Bean
	ApiService weightService;

	private TextView dateText, weightText, bmiText, statusText, gainText,
			levelText, hintText;

	private LinearLayout groupContainer, optionLayout;

	private WeightChartView chartView;
	private HorizontalScrollView chartScroll;
	private FrameLayout chartFrame;
	private WeightChartView secondChartView;

	/**
	 * There is one cell per indicator. Index order must match both the IndicatorItem array in
	 * prepareItems and the fields read in showDetail.
	 */
	private RecorderDateSmallViewGroup[] groups = new RecorderDateSmallViewGroup[6];
	int recordId, limit = 60, expectedWeek = 0;
	private String endDate;
	/**
	 * preWeek == -1 is the mode switch tested throughout this class. A missing extra defaults to
	 * 0, which selects the pregnancy path.
	 */
	private int preWeek, preDay;

	/**
	 * The order matters. Extras must be read before setupChart tests preWeek, views must be bound
	 * before setupChart touches chartScroll and hintText, and the cells must exist before the
	 * detail answer can fill them.
	 */
	@AfterViews
	void init() {

		readIntent();
		bindViews();

		setupChart();

		setupTitle();

		setupGroups();

		loadDetail(recordId);
	}

	private void bindViews() {
		levelText = (TextView) findViewById(R.id.tv_weight_detail_level);
		groupContainer = (LinearLayout) findViewById(R.id.weight_detail_small_groups);
		optionLayout = (LinearLayout) findViewById(R.id.weight_detail_unsupport_group);
		chartScroll = (HorizontalScrollView) findViewById(R.id.input_chart_container);
		chartFrame = (FrameLayout) findViewById(R.id.chart_container);
		dateText = (TextView) findViewById(R.id.tv_detail_date);
		weightText = (TextView) findViewById(R.id.tv_detail_weight);
		bmiText = (TextView) findViewById(R.id.tv_detail_bmi);
		statusText = (TextView) findViewById(R.id.tv_detail_norm);
		gainText = (TextView) findViewById(R.id.tv_detail_gain);
		hintText = (TextView) findViewById(R.id.tv_detail_hint);
	}

	private void readIntent() {
		recordId = getIntent().getIntExtra("record_id", 0);
		preWeek = getIntent().getIntExtra("preWeek", 0);
		preDay = getIntent().getIntExtra("preDay", 0);
		endDate = getIntent().getStringExtra("endDate");
	}

	private void setupChart() {
		chartView = new WeightChartView(this);
		// Without a logged-in user there is no baseline weight and height for the charts, so the
		// activity finishes and the rest of the chart setup is skipped.
		UserInfo user = MyApp_.getInstance().getUserInfo();
		if (user == null) {
			finish();
			return;
		}

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// Half of the chart's horizontal value pads each side of the scroll view. The overlaid
		// second chart below gets the same value as its margins.
		chartScroll.setPadding(chartView.getHorizontal() / 2, 0,
				chartView.getHorizontal() / 2, 0);
		// A HorizontalScrollView may hold only one child, so any earlier chart is removed before
		// adding this one.
		chartScroll.removeAllViews();
		chartScroll.addView(chartView, params);

		secondChartView = new WeightChartView(this, true);

		if (preWeek != -1) {
			findViewById(R.id.ll_chart_hint).setVisibility(View.VISIBLE);
			hintText.setText(getString(R.string.base_data_hint));
		}
		((TextView) findViewById(R.id.tv_detail_chart_title))
				.setText(preWeek == -1 ? R.string.indicator_my_move
						: R.string.month_per_gain_nsrl_statistic);

		// Both charts get state 2 in the preWeek == -1 mode and 1 otherwise, together with the
		// user's stored weight and height.
		int state = preWeek == -1 ? 2 : 1;
		chartView.setPregnancyState(state);
		chartView.setIsdueration(endDate);
		chartView.setWeightAndHeight(user.weight, user.height);

		secondChartView.setPregnancyState(state);
		secondChartView.setWeightAndHeight(user.weight, user.height);
		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		params1.setMargins(chartView.getHorizontal() / 2, 0,
				chartView.getHorizontal() / 2, 0);
		chartFrame.addView(secondChartView, params1);

	}

	private void setupTitle() {
		setBackOn();
		setTopTitle(R.string.form_detail);

	}

	private void setupGroups() {
		optionLayout.setVisibility(View.GONE);
		// Adds six cells with a 1-pixel divider after each one except the last, giving five
		// dividers between them.
		for (int i = 0; i < 6; i++) {
			RecorderDateSmallViewGroup currentGroup = RecorderDateSmallViewGroup_
					.build(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// *CHECKSTYLE:OFF
			if (i == 0)
				params.weight = 0.95f;
			else
				params.weight = 1f;
			// *CHECKSTYLE:ON
			currentGroup.setLayoutParams(params);
			groupContainer.addView(currentGroup);
			groups[i] = currentGroup;

			if (i == 5)
				continue;

			View space = new View(this);
			space.setBackgroundColor(getResources().getColor(
					R.color.record_divider_line));

			LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(1,
					LinearLayout.LayoutParams.MATCH_PARENT);

			// These margins are raw pixels, not density-scaled, so each divider stops 6 pixels
			// short at its top and bottom.
			par.setMargins(0, 6, 0, 6);

			groupContainer.addView(space, par);
		}
		// This runs after the loop because showItems writes into every entry of groups.
		prepareItems();
	}

	private void loadDetail(int record) {
		weightService.getWeightDetail(record);
	}

	private void requestData(String date) {
		UserInfo user = MyApp_.getInstance().getUserInfo();

		// In the preWeek == -1 mode the window runs from 28 days before the record's test date up
		// to the test date itself. Otherwise the user's whole series is requested without a date
		// range. Both answers come back through onResult.
		if (preWeek == -1) {
			weightService.fetchData(new WeightAfterPregData(user.id,
					DateUtil.addDays(date, -28), DateUtil.addDays(date, 0)));
		} else {
			weightService.fetchData(new WeightPregData(user.id));
		}

	}

	/**
	 * The subclass runs this off the UI thread. The items carry only labels and units, and they
	 * reach the cells through showItems, which the subclass posts to the main thread. The readings
	 * themselves arrive later in showDetail.
	 */
	@Background
	public void prepareItems() {

		IndicatorItem[] items = new IndicatorItem[] {
				new IndicatorItem(getString(R.string.record_basal_metabolism),
						null, "", "kcal", 0),
				new IndicatorItem(getString(R.string.record_body_fat_rate),
						null, "", " %", 0),
				new IndicatorItem(getString(R.string.record_muscle_mass),
						null, "", " kg", 0),
				new IndicatorItem(getString(R.string.record_fat_mass), null,
						"", " kg", 0),
				new IndicatorItem(getString(R.string.record_moisture_content),
						null, "", " %", 0),
				new IndicatorItem(getString(R.string.record_skeletal_muscle),
						null, "", " %", 0) };

		UserInfo user = MyApp_.getInstance().getUserInfo();

		showItems(items);

		// This runs after the items are posted. onResult reads expectedWeek for its scroll offset,
		// so an offset computed before this line uses week 0.
		if (user != null)
			expectedWeek = DensityUtil.calculateWeek(user.expected_week);

	}

	@UiThread
	public void showItems(IndicatorItem[] items) {
		// items must have at least six entries, and item i goes to cell i.
		for (int i = 0; i < 6; i++) {
			groups[i].setWetView(items[i]);
		}
	}

	@Click
	void openTopicList() {
		startActivity(new Intent(this, NewsTopListActivity_.class).putExtra(
				"topicId", 32));
	}

	@Override
	protected void onStop() {
		super.onStop();
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();

	};

	@Override
	public void onClick(View v) {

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
	public void onResult(Result<?> response) {
		// Only answers with msg 1 are handled; any other value is ignored.
		if (response.msg == 1) {
			if ("record_weight_getweightdetail".equals(response.method)) {
				// Only the first entry of the detail answer is used. An empty list leaves the
				// screen unchanged and requests no chart series.
				if (!response.data.isEmpty()) {
					WeightDetailInfo detail = (WeightDetailInfo) response.data
							.get(0);
					// The subclass posts handleMessage to the main thread, so showDetail runs
					// after this method returns.
					sendMessage(DETAIL, detail);
					if (chartView != null)
						chartView.setLastDetail(detail);

					// The record's own test date anchors the chart request, so in the 28-day mode
					// the window ends on this record.
					requestData(detail.test_date);

				}
			} else if ("jumper.record.weight.getpregdata".equals(response.method)
					|| "jumper.record.weight.getpregafterdata".equals(response.method)) {
				ArrayList<?> details = response.data;
				if (details != null) {
					chartView.setDetails((List<WeightDetailInfo>) details);

					// The scroll position comes from the last entry of the series, using the same
					// start date, 28 days before that entry's test date, that requestData builds.
					WeightDetailInfo detail = (WeightDetailInfo) details
							.get(details.size() - 1);

					UserInfo user = MyApp_.getInstance().getUserInfo();

					chartScroll.scrollTo(
							chartView.getOffsetByDate(expectedWeek, detail,
									user.currentIdentity,
									DateUtil.addDays(detail.test_date, -28)), 0);
				}

			}

		}
	}

	/**
	 * handleMessage routes this message code to showDetail and ignores all other codes.
	 */
	private static final int DETAIL = 4;

	/**
	 * The Message is built without a Handler and passed straight to handleMessage. The subclass
	 * override is what moves the work onto the main thread.
	 */
	private void sendMessage(int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		handleMessage(msg);
	}

	@UiThread
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case DETAIL:
			showDetail((WeightDetailInfo) msg.obj);
			break;
		default:
			break;
		}
	}

	private void setColoredText(TextView tv, String text) {

		// Empty text, or a zero written as "0.0" or "0", means there is no reading: the weight
		// view shows a gray "0.00" and any other view shows a gray "--". A zero weight
		// concatenated into a string becomes "0.0" or "0" and lands here, while 58.5 is shown as
		// "58.5" in the blue button color.
		if (TextUtils.isEmpty(text) || "0.0".equals(text) || "0".equals(text)) {

			tv.setTextColor(getResources().getColor(R.color.gray_b3));
			if (tv.getId() == R.id.tv_detail_weight) {
				tv.setText("0.00");
			} else {
				tv.setText("--");
			}

		} else {
			tv.setTextColor(getResources().getColor(R.color.blue_button));
			tv.setText(text);
		}

	}

	/**
	 * This must run on the main thread, which handleMessage provides. The six cells take the
	 * record's fields in the same order as the labels from prepareItems.
	 */
	public void showDetail(WeightDetailInfo item) {
		groups[0].setTvNumberTextAndColor(item.basalMetabolism);
		groups[1].setTvNumberTextAndColor(item.bodyFatRate);
		groups[2].setTvNumberTextAndColor(item.muscle);
		groups[3].setTvNumberTextAndColor(item.fatMass);
		groups[4].setTvNumberTextAndColor(item.moistureContent);
		groups[5].setTvNumberTextAndColor(item.boneRate);

		setColoredText(weightText, "" + item.weight);

		// The BMI combines the current user's profile with this record's weight.
		bmiText.setText(getString(R.string.bmi_value_format,
				WeightCalculator.formatBmi(MyApp_.getInstance().getUserInfo(), item.weight)));
		dateText.setText(item.test_date);

		UserInfo user = MyApp_.getInstance().getUserInfo();

		WeightEvaluation evaluation;

		if (user != null) {

			if (preWeek != -1) {
				// The gain is this record's weight minus the stored baseline weight; its sign
				// picks the prefix and its absolute value is shown. For 62.5 against a baseline of
				// 55, gainValue is 7.5, so the first prefix is used with the formatted 7.5 and
				// "kg". A difference of exactly zero falls to the second prefix.
				float gainValue = item.weight - user.weight;
				String gain = DensityUtil.formatNumber(Math.abs(item.weight - user.weight));
				if (gainValue > 0) {
					gainText.setText("\u5b55\u671f\u5df2\u589e\u957f"
							+ gain + "kg");
				} else {
					gainText.setText("\u5b55\u671f\u5df2\u51cf\u5c11"
							+ gain + "kg");
				}
				// The pregnancy evaluation also uses the week and day from the intent, whereas the
				// other mode judges weight against height only.
				evaluation = WeightCalculator.evaluatePregnancyWeight(preWeek,
						preDay, user.weight, user.height, item.weight);

			} else {
				evaluation = WeightCalculator.evaluateWeightForHeight(
						user.height, item.weight);
			}

			statusText.setText(getString(R.string.pregnancy_norm_format,
					evaluation.range));
			// evaluation.status indexes both the weight_norm string array and the three-entry
			// drawable array, so it must be 0, 1 or 2. Status 0 shows point_fat, 1 shows no icon
			// and 2 shows point_less.
			levelText
					.setText(getResources().getStringArray(R.array.weight_norm)[evaluation.status]
							+ evaluation.difference);
			levelText
					.setCompoundDrawablesWithIntrinsicBounds(
							new int[] { R.drawable.point_fat,
									0,
									R.drawable.point_less }[evaluation.status],
							0, 0, 0);
		}
	}
}
