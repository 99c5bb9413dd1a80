/*
 * Records a weight reading from a horizontal ruler and shows the latest saved weight on a chart
 * page. Scrolling the ruler feeds onValueChanged, which turns the scroll offset into kilograms,
 * shows it with a BMI, and may pass the values to a hidden WebView page through callJs. Saving
 * goes through confirmSave and saveRecord into ConsumerService, and onResult picks the reply
 * branch by result.method to update the chart, the six indicator groups and the status texts.
 * onCreate must inflate both panels before initViews, and the later init steps depend on the views
 * and the user info found there.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.NewsTopListActivity_;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.request.RequestInfo;
import com.daltalix.fhrinstruments.bean.request.WeightAddReq;
import com.daltalix.fhrinstruments.bean.request.WeightAfterPregData;
import com.daltalix.fhrinstruments.bean.request.WeightPregData;
import com.daltalix.fhrinstruments.bean.response.HeightJsInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.response.WeightDetailInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.DateUtil;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;
import com.daltalix.fhrinstruments.util.WeightCalculator;
import com.daltalix.fhrinstruments.util.WeightEvaluation;
import com.daltalix.fhrinstruments.service.ConsumerService;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;
import com.daltalix.fhrinstruments.widget.chart.WeightChartView;
import com.daltalix.fhrinstruments.widget.ruler.ObserveHorizontalScrollView;
import com.daltalix.fhrinstruments.widget.ruler.ValueListener;
import com.daltalix.fhrinstruments.widget.ruler.WeightRulerView;
import com.daltalix.fhrinstruments.widget.v4.IndicatorItem;
import com.daltalix.fhrinstruments.widget.v4.RecorderDateSmallViewGroup;
import com.daltalix.fhrinstruments.widget.v4.RecorderDateSmallViewGroup_;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity
public class WeightNewLow4Point3Activity extends TopBaseFragmentActivity implements
		View.OnClickListener, ValueListener, ISimpleDialogListener {

	/**
	 * Assigned by the generated subclass when setContentView runs, so it is non-null by the time
	 * onCreate configures it.
	 */
	@ViewById VerticalViewPager pager;
	
	private TextView bmiText;
	private TextView saveButton;
	
	/**
	 * Weight in kilograms from the ruler, starting at 50; it feeds the pregnancy evaluation in
	 * saveRecord and the JS call.
	 */
	private float currentWeight;
	/**
	 * Ruler pixels per 0.1 kg step, read from the ruler in initRuler before any scroll callback
	 * divides by it.
	 */
	float twoLineHeight;

	ObserveHorizontalScrollView rulerScroll;
	
	private boolean isFinalWeight;
	private boolean isSaved;
	private WeightDetailInfo lastRecord; //最后一条记录
	
	@Bean ConsumerService service;
	
	private LinearLayout groupsLayout;
	/**
	 * Six indicator views, filled by index in the same order by showValues and showDetail.
	 */
	private RecorderDateSmallViewGroup[] groups = new RecorderDateSmallViewGroup[6];
	private WebView heightWebView;
	private TextView weightInput; 
	private RelativeLayout bmiLayout;
	private RelativeLayout sideLayout;
	private RelativeLayout rulerLayout;
	private RelativeLayout rightLayout;
	/**
	 * Passed as the fourth JS argument and with the save request; zero skips the JS call in
	 * handleMessage.
	 */
	private int jsValue;
	private TextView titleText;
	View chartPanel;//图表页
	View mainPanel;//主界面
	private TextView testDateText;
	private TextView weightText;
	private TextView standardText;
	private TextView rangeText;
	private TextView changeText;
	private WeightChartView chartView;
	
	/**
	 * Pregnancy week from the "week" extra, or computed from the user's expected date when the
	 * extra is absent.
	 */
	int pregnancyWeek;
	private HorizontalScrollView chartScroll;
	private FrameLayout chartContainer;
	
	private TextView stateText;
	private TextView muscleText;
	private TextView percentText;
	
	private LinearLayout leftBox;
	private LinearLayout rightBox;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weight_new_low);
		
		// Runs first so pregnancyWeek is set before any request or save uses it.
		initWeek();
		pager.setOffscreenPageLimit(2);
		// Both panels are inflated without a parent so the pager adapter can host them; initViews
		// looks up its views inside them.
		chartPanel = getLayoutInflater().inflate(R.layout.panel_chart, null);
		mainPanel = getLayoutInflater().inflate(R.layout.activity_weight_main, null);
		initViews();
		initGroups();
		initRuler();
		initCharts();
		// initCharts finishes the activity when there is no user info; returning here skips the
		// requests, which read that info.
		if(isFinishing()){
			return;
		}
		initActions();
		requestHistory();
		requestWeightData();
	}
	
	private void initViews(){
		titleText = (TextView) mainPanel.findViewById(R.id.title_middle_txt_right);
		weightInput = (TextView)mainPanel.findViewById(R.id.new_weight_input);
		rulerLayout = (RelativeLayout)mainPanel.findViewById(R.id.ruler_parent_v4);
		bmiLayout = (RelativeLayout)mainPanel.findViewById(R.id.bmi_layout);
		
		sideLayout = (RelativeLayout) mainPanel.findViewById(R.id.tips_score_layout);
		rightLayout = (RelativeLayout) mainPanel.findViewById(R.id.right_layout);
		
		leftBox = (LinearLayout)mainPanel.findViewById(R.id.left_box);
		rightBox = (LinearLayout)mainPanel.findViewById(R.id.right_box);
		
		rulerScroll = (ObserveHorizontalScrollView)mainPanel.findViewById(R.id.ruler_scroll);
		saveButton = (TextView)mainPanel.findViewById(R.id.btn_save);
		bmiText = (TextView)mainPanel.findViewById(R.id.weight_bmi_text);
		muscleText = (TextView)mainPanel.findViewById(R.id.muscle_num_text);
		percentText = (TextView)mainPanel.findViewById(R.id.weight_num_text);
		saveButton.setOnClickListener(this);
		
		stateText = (TextView)chartPanel.findViewById(R.id.weight_state_text);
		groupsLayout = (LinearLayout)chartPanel.findViewById(R.id.detail_container);
		chartScroll = (HorizontalScrollView)chartPanel.findViewById(R.id.chart_scroll);
		chartContainer = (FrameLayout)chartPanel.findViewById(R.id.detail_chat_container);
		testDateText = (TextView)chartPanel.findViewById(R.id.chart_test_date);
		weightText = (TextView)chartPanel.findViewById(R.id.weight_title_text);
		standardText = (TextView)chartPanel.findViewById(R.id.normal_weight_standard);
		rangeText = (TextView)chartPanel.findViewById(R.id.normal_weight_range);
		changeText = (TextView)chartPanel.findViewById(R.id.weight_to_last_text);
		rangeText.setText("正常范围");
		
		// The WebView is never added to a layout; it only runs the height calculation page, with
		// this activity exposed to the page as "myObj".
		heightWebView = new WebView(this);
		heightWebView.getSettings().setDefaultTextEncodingName("utf-8");
		heightWebView.getSettings().setJavaScriptEnabled(true);
		heightWebView.setBackgroundColor(Color.argb(0, 0, 0, 0));
		heightWebView.addJavascriptInterface(this, "myObj");
		
		// Loads the page only if it is already stored; otherwise it is loaded later by onResult or
		// downloadJs.
		String jsFilePath = FileUtil.getNetFilePath("heightCal.html");
		File file = new File(jsFilePath);
		if(file.exists()){
			heightWebView.loadUrl("file://" + FileUtil.getNetFilePath("heightCal.html"));
			Logger.debug("js 已加载完成");
		}
		titleText.setText(R.string.set_title_1);
	}

	private void initWeek() {
		pregnancyWeek = getIntent().getIntExtra("week", 0);
		// Zero means no usable extra. The fallback stays 0 when there is no user.
		if(pregnancyWeek == 0){
			if(MyApp_.getInstance().getUserInfo() != null){
				pregnancyWeek = DensityUtil.calculateWeek(MyApp_.getInstance().getUserInfo().expected_week);
			}else{
				pregnancyWeek = 0;
			}
			
		}
		
	}

	private void initCharts() {
		chartView = new WeightChartView(this);
		
		UserInfo info = MyApp_.getInstance().getUserInfo();
		if(info == null){
			finish();
			return;
		}
		// Identity 1 maps to chart state 2, and every other identity maps to 1.
		int pregnancyState = info.currentIdentity == 1 ? 2 : 1;
		// Identity 0 also shows the pre-pregnancy warning box.
		if(info.currentIdentity == 0){
			chartPanel.findViewById(R.id.normal_weight_warn_container).setVisibility(View.VISIBLE);
			TextView warnText = (TextView)chartPanel.findViewById(R.id.pre_pregnancy_warn_text);
			warnText.setText(getString(R.string.str_weight_pre_pregnancy_warn));
		}
		TextView curLabel = (TextView)chartPanel.findViewById(R.id.weight_label_text);
		curLabel.setText(info.currentIdentity == 1 ? R.string.str_weight_current_post_pregnancy_1 : R.string.str_weight_current_pre_pregnancy);
		chartView.setPregnancyState(pregnancyState);
		chartView.setWeightAndHeight(info.weight, info.height);

		FrameLayout.LayoutParams normalViewLP = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		// Pads the scroll by half of the chart's horizontal value on each side. The overlay chart
		// below uses the same value as margins, so the two line up.
		chartScroll.setPadding(chartView.getHorizontal()/2, 0, chartView.getHorizontal()/2, 0);
		chartScroll.removeAllViews();
		chartScroll.addView(chartView, normalViewLP);

		// A second chart built with the true flag is stacked in chartContainer, with the same
		// state and baseline weight and height.
		WeightChartView differentChartView = new WeightChartView(this,true);
		differentChartView.setPregnancyState(pregnancyState);
		differentChartView.setWeightAndHeight(info.weight, info.height);
		FrameLayout.LayoutParams differntViewLP = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		differntViewLP.setMargins(chartView.getHorizontal()/2, 0, chartView.getHorizontal()/2, 0);
		chartContainer.addView(differentChartView, differntViewLP);

	}
	
	private void initActions(){
		setBackOn();
		setTopTitle(R.string.record_data);
		setRight(R.drawable.topic_list, new RightActionListener(this));
	}

	private void initRuler() {
		// Ruler width is the screen width less 50 dp.
		int rulerWidth = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 50.0F);
		WeightRulerView weightRuler = new WeightRulerView(this,rulerWidth);
		// Read before initRulerPosition so the scroll callback has a divisor.
		twoLineHeight = weightRuler.getTwoLineHeight();
		weightRuler.setPadding(0, 0, 0, 0);
		RelativeLayout.LayoutParams weightRulerLP = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		weightRulerLP.addRule(RelativeLayout.CENTER_IN_PARENT);
		rulerLayout.addView(weightRuler,weightRulerLP);
		initRulerPosition();
		rulerScroll.setCallbacks(this);
		
	}
	
	private void initGroups(){
		pager.setAdapter(new WeightPagerAdapter(this));
		// Adds six groups with a 1 px divider after each of the first five; breaking at index 5
		// leaves no trailing divider.
		for(int i = 0; i < 6; i++){
			RecorderDateSmallViewGroup tempGroup = RecorderDateSmallViewGroup_.build(this);
			LinearLayout.LayoutParams groupLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			int horizontal = DensityUtil.dip2px(this, 6.0F);
			tempGroup.setPadding(horizontal, 0, horizontal, 0);
			tempGroup.setLayoutParams(groupLp);
			groupsLayout.addView(tempGroup);
			groups[i] = tempGroup;

			if(i == 5){
				break;
			}
			//分页线
			View line = new View(this);
			line.setBackgroundColor(getResources().getColor(R.color.gray_1));
			LinearLayout.LayoutParams lineLP = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
			lineLP.setMargins(0, 6, 0, 6);
			groupsLayout.addView(line, lineLP);
		}
		// Fills the groups with labelled placeholders until a detail arrives.
		loadValues();
	}

	
	private void requestWeightData() {
		UserInfo info = MyApp_.getInstance().getUserInfo();
		// Identity 1 asks only for the last 28 days up to today; others ask for the whole
		// pregnancy list. Either reply lands in the list branch of onResult.
		if(info.currentIdentity == 1){
			String startDate = DateUtil.getDateByOffset(-28);//近4周
			String endDate = DateUtil.getToday();
			service.requestWeightList(new WeightAfterPregData(info.id, startDate, endDate));
		}else{
			service.requestWeightList(new WeightPregData(info.id));
		}
	}
	
	private void requestDetail(int recordId) {
		service.getWeightDetail(recordId);
	}
	
	private void requestHistory() {
		service.requestByType(6);
	}

	/**
	 * Runs in the background and builds one placeholder per group, with a label and unit but no
	 * value. Index order must match groups.
	 */
	@Background public void loadValues(){
		IndicatorItem[] values = new IndicatorItem[6];
		values[0] = new IndicatorItem(getString(R.string.basal_metabolism),null, "", "kcal", 0);
		values[1] = new IndicatorItem(getString(R.string.body_fat_rate),null, "", " %", 0);
		values[2] = new IndicatorItem(getString(R.string.muscle),null, "", " %", 0);
		values[3] = new IndicatorItem(getString(R.string.fat_mass),null, "", " kg", 0);
		values[4] = new IndicatorItem(getString(R.string.moisture_content),null, "", " %", 0);
		values[5] = new IndicatorItem(getString(R.string.body_bone_rate),null, "", " %", 0);
		showValues(values);
	}
	
	@UiThread public void showValues(IndicatorItem[] items){
		for(int i = 0; i < 6; i++){
			IndicatorItem item = items[i];
			groups[i].setWetView(item);
		}
	}
	
	/**
	 * what 2 carries a BMI string, 3 a string array of body values, and 4 a WeightDetailInfo.
	 */
	@UiThread public void handleMessage(Message msg) {
		switch (msg.what) {
			case 2:
				bmiText.setText("BMI " + msg.obj);
				// The JS calculation runs only while the BMI layout is visible and jsValue is
				// non-zero; one specific jsValue shows a toast instead.
				if(bmiLayout.getVisibility() == View.VISIBLE){
					UserInfo user = MyApp_.getInstance().getUserInfo();
					if (jsValue != 0) {
						if(jsValue == 61166){
							MyApp_.getInstance().showToast("亲，测不到体脂哦~是不是忘记脱鞋了?");
						}else{
							callJs("" + user.age, "" + currentWeight, "" + user.height,""+jsValue);
						}
					}
				}
				break;
			case 3:
				String[] values = (String[]) msg.obj;
				Logger.debug(values.toString());
				// Index 4 of the array goes to the muscle text and index 0 to the percentage text.
				setValueText(muscleText, values[4]);
				setValueText(percentText, values[0]);
				percentText.append(" %");
				break;
			case 4:
				showDetail((WeightDetailInfo)msg.obj);
				break;
		}
	};
	
	@Click void openTopicList(){
		startActivity(new Intent(this,NewsTopListActivity_.class).putExtra("topicId",32));
	}
	
	/**
	 * Pushes one record into the six groups and the chart page texts; the weight title shows
	 * "0.00" when the weight string is zero.
	 */
	public void showDetail(WeightDetailInfo detail){
		groups[0].setTvNumberTextAndColor(detail.basalMetabolism);
		groups[1].setTvNumberTextAndColor(detail.bodyFatRate);
		groups[2].setTvNumberTextAndColor(detail.muscle);
		groups[3].setTvNumberTextAndColor(detail.fatMass);
		groups[4].setTvNumberTextAndColor(detail.moistureContent);
		groups[5].setTvNumberTextAndColor(detail.boneRate);
		setValueText(weightText, detail.weight + "");
		standardText.setText(getString(R.string.normal_weight_label_format, WeightCalculator.formatBmi(MyApp_.getInstance().getUserInfo(), detail.weight)));
		testDateText.setText(detail.test_date);
		
		UserInfo info = MyApp_.getInstance().getUserInfo();
		if(info != null){
			WeightEvaluation status = null;
			if(info.currentIdentity == 0){
				// For identity 0, the text gives the change from the user's stored weight. For
				// example, 58.5 against 55 is +3.5, so it takes the "grown" wording; zero or less
				// takes the "reduced" wording.
				float changeValue = detail.weight - info.weight;
				String tempChange = DensityUtil.formatFloat(Math.abs(detail.weight - info.weight));
				if(changeValue>0){
					changeText.setText("孕期已增长"+ tempChange + "kg");
				}else{
					changeText.setText("孕期已减少"+ tempChange + "kg");
				}
				status = WeightCalculator.evaluatePregnancyWeight(detail.test_week, 0,info.weight,info.height,detail.weight);
			}else{
				status = WeightCalculator.evaluateWeightForHeight(info.height,detail.weight);
			}
			rangeText.setText(getString(R.string.str_weight_last_pregnancy_range, status.range));
			// status.status indexes both the titles array and a three-entry icon array (0 big
			// gain, 1 none, 2 gain), so it must be 0 to 2.
			stateText.setText(getResources().getStringArray(R.array.weight_status_titles)[status.status] + status.difference);
			stateText.setCompoundDrawablesWithIntrinsicBounds(new int[]{R.drawable.icon_big_gain,0,R.drawable.icon_gain}[status.status], 0, 0, 0);
		}
		
	}

	private void setValueText(TextView view, String value) {
		// Empty, "0.0" and "0" count as no value and are shown grey as a placeholder.
		if (TextUtils.isEmpty(value) || "0.0".equals(value) || "0".equals(value)) {
			view.setTextColor(getResources().getColor(R.color.gray_big));
			if(view.getId() == R.id.weight_title_text){
				view.setText("0.00");
			} else {
				view.setText("--");
			}
			
		} else {
			view.setTextColor(getResources().getColor(R.color.green_1));
			view.setText(value);
		}
	}
	
	private void callJs(String age, String weight, String height,
			String fat) {
		// Arguments are inserted unquoted, so each must be a numeric literal. For example, 28,
		// 60.5, 162 and 500 give "javascript:funFromjs(28,60.5,162,500)".
		String js = "javascript:funFromjs(" + age + "," + weight + ","
				+ height + "," + fat + ")";
		Logger.debug("js----->" + js);
		heightWebView.loadUrl(js);
	}
	
	public boolean isTopEnabled() {
		return true;
	}

	public boolean isBottomEnabled() {
		return false;
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}
	
	@Override protected void onStop() {
		super.onStop();
	}
	
	@Override protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResult(Result<?> result) {
		// A successful add broadcasts "refreshs", shows the returned record, appends it to the
		// chart, scrolls to it and switches the pager to page 1.
		if(result.msg == 1 && "jumper.record.weight.add".equals(result.method)){
			//添加成功
			sendBroadcast(new Intent("refreshs"));
			if(result != null && !result.data.isEmpty()){
				lastRecord = (WeightDetailInfo)result.data.get(0);
				sendMessage(4, lastRecord);
				chartView.addDetail(lastRecord);
				UserInfo info = MyApp_.getInstance().getUserInfo();
				int weeks = pregnancyWeek;
				int start = chartView.getOffsetByDueDate(weeks, lastRecord, info.currentIdentity);
				chartScroll.scrollTo(start, 0);
				pager.setCurrentItem(1);
			}
		}else if(result.msg == 1 && "jumper.record.weight.getpregdata".equals(result.method) || 
				result.msg == 1 && "jumper.record.weight.getpregafterdata".equals(result.method)){
			//获取体重记录
			ArrayList<?> weights = result.data;
			if(weights != null){
				chartView.setDetails((List) weights);
				if(!weights.isEmpty()){
					WeightDetailInfo lastWeightInfo = (WeightDetailInfo) weights.get(weights.size()-1);
					UserInfo info = MyApp_.getInstance().getUserInfo();
					int weeks = pregnancyWeek;
					int start = chartView.getOffsetByDueDate(weeks, lastWeightInfo, info.currentIdentity);
					chartScroll.scrollTo(start, 0);
					if(weights.size()>0){
						sendMessage(4, weights.get(weights.size()-1));
					}
					requestDetail(lastWeightInfo.id);
				}
			}
		}else if(result.msg == 1 && "record_weight_getweightdetail".equals(result.method)){
			if(!result.data.isEmpty()){
				WeightDetailInfo detail = (WeightDetailInfo)result.data.get(0);
				sendMessage(4, detail);
				if(chartView != null){
					chartView.setLastDetail(detail);
				}
			}
		}else if(result.msg == 1 && result.method.equals("helper_height_js_get")){
			// 更新js
			List info = result.data;
			if (info == null || info.isEmpty()) {
				return;
			}
			HeightJsInfo js = (HeightJsInfo) info.get(0);
			String jsFileName = FileUtil.getNetFilePath("heightCal.html");
			File jsFile = new File(jsFileName);
			if (!jsFile.exists() || js.versionNo > PrefsUtils.getInt(this,
					"weight_js_version_code")) {
				downloadJs(js.downloadUrl);
				PrefsUtils.putInt(this, "weight_js_version_code",
						js.versionNo);
			} else {
				heightWebView.loadUrl("file://" + FileUtil.getNetFilePath("heightCal.html"));
				Logger.debug("js 已加载完成");
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_save:
			// Both flags start false and are not assigned in this class, so a click reaches
			// confirmSave unless they are changed.
			if(isFinalWeight && !isSaved){
				MyApp_.getInstance().showToast("当前不是最终体重，无法保存");
			}else{
				confirmSave();
			}
			break;
		}
	}

	private void confirmSave() {
		WeightDetailInfo detail = chartView.getLastDetail();
		// When the latest record is dated today, a confirm dialog with request code 45 appears,
		// and its positive button calls saveRecord. Otherwise the save runs at once.
		if (detail != null && DateUtil.getToday().equals(detail.test_date)) {
			SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setTitle("温馨提示").setMessage("你今天已记录过体重，是否更改?").setPositiveButtonText("更改").setNegativeButtonText("取消").setRequestCode(45).setTag("custom-tag").showAllowingStateLoss();
		} else {
			saveRecord();
		}
	}
	
	/**
	 * Body values for the save request. When null, each optional field is sent as "0"; index 0
	 * below 5 blocks saving.
	 */
	private String[] lastValues = null;
	
	private void saveRecord() {
		if(lastValues != null && Float.parseFloat(lastValues[0]) < 5){
			MyApp_.getInstance().showToast("体重数据异常，无法保存");
		}else{
			UserInfo userInfo = MyApp_.getInstance().getUserInfo();
			// The status is evaluated from currentWeight, while the weight string sent is the
			// one-decimal text in weightInput.
			WeightEvaluation s = WeightCalculator.evaluatePregnancyWeight(pregnancyWeek, 0, userInfo.weight,userInfo.height,currentWeight);
			int status = s.status;
			// lastValues indices go into the request in the order 4, 0, 2, 1, 5, and 3 last.
			WeightAddReq addReq = new WeightAddReq(userInfo == null ? 0 : userInfo.id, weightInput.getText().toString()
					, lastValues == null ? "0" : lastValues[4]
					, lastValues == null ? "0" : lastValues[0]
					, lastValues == null ? "0" : lastValues[2]
					, lastValues == null ? "0" : lastValues[1]
					, lastValues == null ? "0" : lastValues[5]
					, status
					, DensityUtil.getCurrentTime()
					, jsValue, 0, 1,lastValues == null ? "0" : lastValues[3]);
			submitRequest(addReq);
		}
	}
	
	public void submitRequest(RequestInfo requestInfo) {
		service.submit(requestInfo);
	}

	@Override
	public void onValueChanged(int weight) {
		// A negative scroll offset is clamped to the ruler start, 30 kg.
		if (weight < 0) {
			weight = 0;
		}
		Logger.debug("mTwoLineHeight------>" + twoLineHeight);
		// Whole steps give tenths above 30 kg, and a half step or more rounds up one tenth. With
		// twoLineHeight 20 and offset 410: 410/20 gives 20 steps, so 32.0; the remainder 10 is at
		// least 10, so the result is 32.1.
		float weightValue = (int) (weight / twoLineHeight) * 1f / 10 + 30;
		Logger.debug("textNumber---->" + weightValue);
		float leftOver = weight % twoLineHeight;
		if (leftOver != 0) {
			weightValue += leftOver >= twoLineHeight / 2f ? 0.1 : 0;
		}
		currentWeight = weightValue;
		DecimalFormat df = new DecimalFormat("##.0");
		weightInput.setText(df.format(weightValue));
		sendMessage(2, WeightCalculator.formatBmi(MyApp_.getInstance().getUserInfo(), weightValue));
		
	}
	
	private void initRulerPosition() {
		// currentWeight is set directly because the scroll itself runs 100 ms later.
		scrollRulerTo(50);
		currentWeight = 50;
		rulerScroll.setOnTouchListener(new RulerTouchListener(this));
	}

	/**
	 * Calls handleMessage directly rather than queueing; the generated subclass posts that call to
	 * the main thread.
	 */
	private void sendMessage(int what,Object value){
		Message message = new Message();
		message.what = what;
		message.obj = value;
		handleMessage(message);
	}

	/**
	 * Runs in the background; after a non-empty download path, the page load is posted to the UI
	 * thread.
	 */
	@Background void downloadJs(String url) {
		if (!TextUtils.isEmpty(FileUtil.getImagePathOrDownload(this,
				"heightCal.html", url, false, true))) {
			// WebView methods run on the main thread only
			runOnUiThread(new Runnable() {
				@Override public void run() {
					heightWebView.loadUrl("file://" + FileUtil.getNetFilePath("heightCal.html"));
				}
			});
			Logger.debug("js 已加载完成");
		}
	}
	
	private void scrollRulerTo(float value){
		// Clamps to 30..100 kg, matching the 30 kg base used by onValueChanged.
		if(value <= 30){
			value = 30;
		}else if(value > 100){
			value = 100;
		}
		new Handler().postDelayed(new ScrollRunnable(this, value), 100);
	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {
		
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		// Code 45 saves, 46 re-runs the today check, and 42 resets the ruler to 50 kg.
		if(requestCode == 45){
			saveRecord();
		}else if(requestCode == 46){
			confirmSave();
		}else if(requestCode == 42){
			scrollRulerTo(50);
		}
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {
		// Cancelling dialog 42 also resets the ruler to 50 kg.
		if(requestCode == 42){
			scrollRulerTo(50);
		}
	}

}
