/*
 * Shows one day's diet history: a summary line, a pie chart of shares per food group, a menu of
 * groups and a list of meal records. initViews reads the date and calorie extras, requests the
 * day's food rates and then selects the first menu entry as if tapped. Server replies come back
 * through onResult, which tells them apart by result.method and then adds the chart, fills the
 * record adapter or shows a message in errorContainer. showError and hideError share errorView and
 * the errorShown flag, which keep the message view attached at most once.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.graphics.Color;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.FoodDetailItem;
import com.daltalix.fhrinstruments.bean.response.FoodHistoryDetaiInfo;
import com.daltalix.fhrinstruments.bean.response.FoodRateInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.ui.LabelValue;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.ErrorView_;
import com.daltalix.fhrinstruments.widget.chart.FoodPieView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class FoodHistoryDetailActivity extends TopBaseActivity {

	@ViewById
	TextView summaryText;

	@ViewById
	LinearLayout chartContainer;

	@ViewById
	ListView menuList;

	@ViewById
	ListView recordList;

	@ViewById
	FrameLayout errorContainer;

	@Bean
	ApiService foodService;

	/**
	 * Created on the first showError call and reused afterwards; it is kept even while detached
	 * from errorContainer.
	 */
	private ErrorView errorView;

	String date;

	/**
	 * True while errorView is attached to errorContainer; it stops a second addView of the same
	 * view, which Android rejects because the view already has a parent.
	 */
	private boolean errorShown;

	private FoodHistoryDetailAdapter recordAdapter;

	@Override
	public void onResult(Result<?> result) {

		// Only replies with msg 1 are handled; any other value leaves the screen as it was.
		if (1 == result.msg) {
			if ("getFoodRate".equals(result.method)) {
				if (result.data != null && result.data.size() > 0) {
					List<FoodRateInfo> data = (List<FoodRateInfo>) result.data;
					// Only the first element of the reply list is charted.
					showPieChart(buildPieItems(data.get(0)));
				}
			} else if ("getFoodDetail".equals(result.method)) {
				if (result.data != null && result.data.size() > 0) {
					List<FoodHistoryDetaiInfo> data = (List<FoodHistoryDetaiInfo>) result.data;
					FoodHistoryDetaiInfo foodHistoryDetaiInfo = data.get(0);
					// take_food_type picks the state: 2 and 0 each show their own message, 1 shows
					// the records, and any other value changes nothing.
					if (foodHistoryDetaiInfo.take_food_type==2) {
						showError("这一餐您未记录哦");
					} else if (foodHistoryDetaiInfo.take_food_type==0) {
						showError("这一餐您没有吃哦");
					} else if (foodHistoryDetaiInfo.take_food_type==1) {
						hideError();
						// Removes a message left by an earlier reply before the record list is
						// replaced.
						recordAdapter.replaceItems(foodHistoryDetaiInfo.food_record);
					}
				} else {
					// A null or empty list shows the no-data message.
					showError("暂无数据");
				}
			}
		}
	}

	@AfterViews
	void initViews() {
		setTopTitle(getResources().getString(R.string.diet));
		setBackOn();
		// initData runs before initMenu, so the rate request is sent before the first menu entry
		// is selected.
		initData();
		initMenu();
	}

	private void showError(String string) {
		if (errorView == null) {
			// The view is built and given its background only once; later calls only change the
			// text.
			errorView = ErrorView_.create(this);
			errorView
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.error_empty_bg));
			errorView.showStateWithText(ErrorType.NoData, string);
		}
		errorView.showStateWithText(ErrorType.NoData, string);
		if (!errorShown) {
			errorShown = true;
			errorContainer.addView(errorView);
		}
	}

	private void hideError() {
		// Does nothing if no message was ever shown or it is already removed.
		if (errorView != null && errorShown) {
			errorShown = false;
			errorContainer.removeView(errorView);
		}
	}

	private void initMenu() {
		String vals[] = { getString(R.string.grain), getString(R.string.oil),
				getString(R.string.bean), getString(R.string.meatEgg),
				getString(R.string.nut), getString(R.string.milk),
				getString(R.string.fruit) };
		List<LabelValue> list = new ArrayList<LabelValue>();
		for (int i = 0; i < vals.length; i++) {
			// Each label's value is its position, 0 to 6, in the order the labels are listed.
			list.add(new LabelValue(vals[i], i));
		}
		menuList.setAdapter(new ArrayAdapter<LabelValue>(this,
				R.layout.history_panel, R.id.title, list));
		menuList.setOnItemClickListener(new FoodHistoryDetailItemClickListener(
				this));
		// Fires the menu's click listener for entry 0 without user input; the view passed is null.
		menuList.performItemClick(null, 0, 0);
		recordAdapter = new FoodHistoryDetailAdapter(this, this, null);
		recordList.setAdapter(recordAdapter);
	}

	private void showPieChart(List<FoodDetailItem> list) {
		final FoodPieView foodPieView = new FoodPieView(this, list);
		// Each call adds another chart; nothing here removes an earlier one.
		chartContainer.addView(foodPieView);
	}

	/**
	 * Eight colours, used by index 0 to 7 in buildPieItems, one per chart slice.
	 */
	private int[] pieColors = { Color.parseColor("#5AC7F5"),
			Color.parseColor("#559BD6"), Color.parseColor("#9C83C4"),
			Color.parseColor("#5AF5F0"), Color.parseColor("#EEB95D"),
			Color.parseColor("#D2E64F"), Color.parseColor("#91D36F"),
			Color.parseColor("#EE775D") };

	private void initData() {
		// The date arrives under the extra key "data"; a missing extra is null, and String.format
		// then prints "null" in the summary.
		date = getIntent().getStringExtra("data");
		String calorie = getIntent().getStringExtra("calorie_daily");
		summaryText.setText(String
				.format(getResources().getString(R.string.summaryFood), date,calorie));
		loadFoodRecords(date);
	}

	private List<FoodDetailItem> buildPieItems(FoodRateInfo info) {
		List<FoodDetailItem> list = new ArrayList<FoodDetailItem>();

		if (null != info) {
			// Each field is a numeric string; one that is not a number makes Double.parseDouble
			// throw NumberFormatException out of onResult. A null info gives an empty list and so
			// a chart with no slices.
			list.add(new FoodDetailItem("谷类", Double.parseDouble(info.grain),
					pieColors[0]));
			list.add(new FoodDetailItem("油脂", Double.parseDouble(info.oil),
					pieColors[1]));
			list.add(new FoodDetailItem("豆制品", Double.parseDouble(info.bean),
					pieColors[2]));
			list.add(new FoodDetailItem("肉蛋及水产品", Double
					.parseDouble(info.meat_egg), pieColors[3]));
			list.add(new FoodDetailItem("坚果", Double.parseDouble(info.nut),
					pieColors[4]));
			list.add(new FoodDetailItem("奶类", Double.parseDouble(info.milk),
					pieColors[5]));
			list.add(new FoodDetailItem("蔬菜",
					Double.parseDouble(info.vegetable), pieColors[6]));
			list.add(new FoodDetailItem("水果", Double.parseDouble(info.fruit),
					pieColors[7]));
		}
		return list;
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	private void loadFoodRecords(String date) {
		// The numeric user id is turned into a String by concatenating it with an empty string.
		foodService.getFoodRate("" + MyApp_.getInstance().getUserInfo().id, date);
	}

	final void loadFoodRecord(String date, int mealType) {
		// Requests the record detail for one date and meal type, with the user id converted the
		// same way as in loadFoodRecords.
		foodService.getFoodHistoryDetail("" + MyApp_.getInstance().getUserInfo().id, date, mealType);
	}

}
