/*
 * Lets the user set a blood sugar value by scrolling a ruler and submit it for one of four meal
 * slots: breakfast, lunch, dinner or bedtime. onViewCreated runs setupViews and then setupPager.
 * setupViews builds the ruler and fetches the ApiService. setupPager builds the four
 * BloodSugarInputFragment pages, jumps to the page for the current hour and loads the latest data.
 * The order matters because loadLatestData uses the service that setupViews fetched. Scroll
 * offsets reach onValueChanged, become a value rounded to one decimal, and are pushed to every
 * page. A submit encodes the page and the before/after-meal choice into a type code, and an
 * overwrite confirmation resends the same record through onPositiveButtonClicked.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.ble.BleFragmentActivity;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.customView.WrapContentHeightViewPager;
import com.daltalix.fhrinstruments.widget.ruler.IntegerRulerView;
import com.daltalix.fhrinstruments.widget.ruler.ObserveHorizontalScrollView;
import com.daltalix.fhrinstruments.widget.ruler.ValueListener;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 血糖图标Fragment
 *
 */
public class BloodSugarHomeFragment extends Fragment implements View.OnClickListener, ValueListener, ISimpleDialogListener {

	private String param1;

	private String param2;

	private ApiService healthService;

	ImageView recordIcon;

	private TextView hintView;

	private TextView submitButton;

	ObserveHorizontalScrollView scrollView;

	private RelativeLayout rulerContainer;


	private TextView breakfastTab;

	private TextView lunchTab;

	private TextView dinnerTab;

	private TextView bedtimeTab;

	private TextView titleView;

	private RelativeLayout headerLayout;

	/**
	 * Latest ruler value rounded to one decimal; only applySugarValue writes it, and it is sent as
	 * text on submit.
	 */
	private float sugarValue;

	/**
	 * Cleared by every applySugarValue call; other classes read and set it through isSuppressed
	 * and setSuppressed.
	 */
	boolean suppressed;

	private View rootView;

	int columnCount;

	int rowCount;

	LinearLayout tabContainer;

	/**
	 * 选项卡是否通过点击切换
	 */
	boolean tabClicked = false;

	/**
	 * Pixel spacing read from the ruler in setupViews; onValueChanged turns each such spacing of
	 * scroll offset into 0.1.
	 */
	float twoLineHeight;

	private float lineWidth;

	/**
	 * 血糖状态图标宽度
	 */
	int itemWidth;

	/**
	 * Pages in tab order, from index 0 (breakfast) to 3 (bedtime); filled in setupPager and walked
	 * by applySugarValue, so that must run first.
	 */
	ArrayList<BloodSugarInputFragment> inputFragments;

	/**
	 * 需要提交的血糖数据(保存着提交时间)
	 */
	private BloodSugarDetailInfo detailInfo;

	boolean pending;

	DialogFragment dialog;

	String extraText;

	WrapContentHeightViewPager viewPager;

	/**
	 * Host stored in onAttach; onResume checks whether it is a BLE activity.
	 */
	TopBaseFragmentActivity activity;

	public BloodSugarHomeFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment BloodSugarHomeFragment.
	 */
	public static BloodSugarHomeFragment newInstance(String param1, String param2) {
		BloodSugarHomeFragment fragment = new BloodSugarHomeFragment();
		Bundle args = new Bundle();
		args.putString("param1", param1);
		args.putString("param2", param2);
		fragment.setArguments(args);
		return fragment;
	}

	public float getSugarValue() {
		return sugarValue;
	}

	public boolean isSuppressed() {
		return suppressed;
	}

	public void setSuppressed(boolean suppressed) {
		this.suppressed = suppressed;
	}

	public float getTwoLineHeight() {
		return twoLineHeight;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a TopBaseFragmentActivity, or this cast throws ClassCastException.
		this.activity = (TopBaseFragmentActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			param1 = getArguments().getString("param1");
			param2 = getArguments().getString("param2");
		}
	}


	/**
	 * Needs the views bound in onCreateView; wires the click listeners, sizes the record icon,
	 * attaches a new ruler and sets the title.
	 */
	private void setupViews() {
		healthService = ServiceSingleton.getInstance(getActivity());

		breakfastTab.setOnClickListener(this);
		lunchTab.setOnClickListener(this);
		dinnerTab.setOnClickListener(this);
		bedtimeTab.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// --------ruler-----------
		int t = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 50.0F);
		// A quarter of the screen width less a 50dp margin, rounded to the nearest pixel. If the
		// margin is 150px, a 1080px screen gives 930 / 4 = 232.5, plus 0.5, truncated to 233.
		itemWidth = (int) (t / 4d + 0.5);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recordIcon.getLayoutParams();
		params.width = itemWidth;
		recordIcon.setLayoutParams(params);

		// get Important value from view
		int width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 50.0F);
		// The ruler is built with the same usable width, and its line spacing and width are read
		// back right after construction for the value conversion.
		IntegerRulerView rulerView = new IntegerRulerView(getActivity(), width);
		twoLineHeight = rulerView.getmTwoLineHeight();
		lineWidth = rulerView.getmLineWidth();

		// --------ruler------------
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rulerContainer.addView(rulerView, params2);

		setupScrollListener();
		scrollView.setCallbacks(this);
		hintView.setOnTouchListener(new BloodSugarHomeTouchListener(this));

		// The title comes from the param1 argument and stays as laid out when that is null or
		// empty.
		if (!TextUtils.isEmpty(param1)) {
			setTitleText(param1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.layout_bloodsugar_home, container, false);
		breakfastTab = (TextView) rootView.findViewById(R.id.tabBreakfast);
		lunchTab = (TextView) rootView.findViewById(R.id.tabLunch);
		dinnerTab = (TextView) rootView.findViewById(R.id.tabDinner);
		bedtimeTab = (TextView) rootView.findViewById(R.id.tabBedtime);
		submitButton = (TextView) rootView.findViewById(R.id.btnSubmit);
		recordIcon = (ImageView) rootView.findViewById(R.id.recordIcon);
		tabContainer = (LinearLayout) rootView.findViewById(R.id.sugarTabLayout);

		titleView = (TextView) rootView.findViewById(R.id.titleView);
		headerLayout = (RelativeLayout) rootView.findViewById(R.id.headerContainer);
		hintView = (TextView) rootView.findViewById(R.id.updateHint);

		viewPager = (WrapContentHeightViewPager) rootView.findViewById(R.id.pagerInput);
		scrollView = (ObserveHorizontalScrollView) rootView.findViewById(R.id.scrollView);
		rulerContainer = (RelativeLayout) rootView.findViewById(R.id.rulerContainer);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupViews();
		setupPager();

	}

	/**
	 * Negative offsets count as 0. The int is divided by a float, so the math is floating point:
	 * with twoLineHeight 10, an offset of 550 gives 55 / 10 = 5.5.
	 */
	@Override
	public void onValueChanged(int value) {
		float newValue = 0F;
		if (value < 0) {
			value = 0;
		}
		newValue = 0F + value / twoLineHeight * 1.0F / 10F;
		applySugarValue(newValue);
	}

	/**
	 * Clamps to 0..15, so 18 becomes 15, then scrolls after 100 ms. The Handler binds to the
	 * calling thread's looper, so this must be called on a looper thread such as the main thread.
	 */
	public void scrollToValue(float value) {
		if (value < 0) {
			value = 0;
		} else if (value > 15) {
			value = 15;
		}
		new Handler().postDelayed(new BloodSugarHomeScrollRunnable(this, value), 100);


	}

	/**
	 * 控制刻尺指针控件的指针滑动和各个入录Fragment的当前血糖值的变化
	 *
	 * @param value
	 */
	public void applySugarValue(float value) {
		// Formats with '.' as the decimal separator in any device locale, so parseFloat can read
		// it back. 5.47 becomes "5.5", and 0.04 becomes ".0", which parses to 0.0.
		sugarValue = Float.parseFloat(new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US)).format(value));
		for (BloodSugarInputFragment f : inputFragments) {
			f.setSugarValue(sugarValue);
		}
		suppressed = false;
	}

	/**
	 * Only the bedtime page gets a non-empty first argument, which hides its before/after-meal
	 * tags.
	 */
	private void setupPager() {
		inputFragments = new ArrayList<BloodSugarInputFragment>();
		BloodSugarInputFragment breakfastFragment = BloodSugarInputFragment.newInstance("", "");
		BloodSugarInputFragment lunchFragment = BloodSugarInputFragment.newInstance("", "");
		BloodSugarInputFragment dinnerFragment = BloodSugarInputFragment.newInstance("", "");
		BloodSugarInputFragment bedtimeFragment = BloodSugarInputFragment.newInstance("tag", "");
		inputFragments.add(breakfastFragment);
		inputFragments.add(lunchFragment);
		inputFragments.add(dinnerFragment);
		inputFragments.add(bedtimeFragment);

		BloodSugarInputPagerAdapter adapter = new BloodSugarInputPagerAdapter(this, this.getChildFragmentManager(), inputFragments);
		// A limit of 3 keeps all four pages retained whichever page is current, so none is
		// destroyed while off screen.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(adapter);
		adapter.setFragments(inputFragments);
		viewPager.setOnPageChangeListener(new BloodSugarPageChangeListener(this));

		/**
		 * 根据当前时间自动切换到对应的餐(选择夹)
		 */
		try {
			// Picks the page from the hour of the current time string; for example, 13:xx selects
			// page 1, lunch.
			int mealPeriod = getMealPeriod(DensityUtil.getCurrentTime());
			viewPager.setCurrentItem(mealPeriod);
			if (mealPeriod == 0) {
				/*
				 * 当前页已是第0页时不会触发页面切换，需手动更新选项卡状态
				 */
				tabContainer.getChildAt(0).setEnabled(false);
			}
		} catch (ParseException e) {
			// A parse failure leaves the pager on its first page without the manual tab update;
			// the data load below still runs.
			e.printStackTrace();
		}

		loadLatestData();
	}

	/**
	 * 确认后提交
	 *
	 * @param blood_id
	 */
	@Override
	public void onPositiveButtonClicked(int blood_id) {
		// Reuses the detailInfo built by the last submitCurrentRecord, so a submit must have
		// happened first. The int from the dialog is stored as blood_id and the time is refreshed
		// before resending.
		detailInfo.blood_id = blood_id;
		detailInfo.add_time = DensityUtil.getCurrentTime();
		submitDetail(detailInfo);
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {

	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {

	}

	private void setupScrollListener() {
		scrollView.setOnTouchListener(new BloodSugarHomeScrollTouchListener(this));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tabBreakfast:
				// tabClicked is set before switching, so it is already true when the page change
				// is reported.
				tabClicked = true;
				viewPager.setCurrentItem(0);
				break;
			case R.id.tabLunch:
				tabClicked = true;
				viewPager.setCurrentItem(1);
				break;
			case R.id.tabDinner:
				tabClicked = true;
				viewPager.setCurrentItem(2);
				break;
			case R.id.tabBedtime:
				tabClicked = true;
				viewPager.setCurrentItem(3);
				break;
			case R.id.btnSubmit:
				submitCurrentRecord();
				break;

		}
	}

	public void submitCurrentRecord() {

		int currentIndex = viewPager.getCurrentItem();

		// The type code is page * 2 + mealTiming. Lunch after a meal gives 1 * 2 + 1 = 3,
		// breakfast before a meal gives 0, and bedtime before gives 6.
		int currentType = currentIndex * 2 + inputFragments.get(currentIndex).mealTiming;

		// Needs a logged-in user for getUserInfo().id; the value goes as text such as "5.5", and
		// blood_id starts at -1.
		detailInfo = new BloodSugarDetailInfo(MyApp_.getInstance().getUserInfo().id, "" + currentType, DensityUtil.getCurrentTime(), "" + sugarValue, -1);
		submitDetail(detailInfo);
	}

	private void submitDetail(BloodSugarDetailInfo detailInfo) {
		// Both listeners are built around this fragment to handle the result or the error.
		healthService.submitBloodSugar(detailInfo, new BloodSugarHomeDataListener(this), new BloodSugarHomeErrorListener(this));
	}

	/**
	 * Names the current slot for the overwrite prompt; page 0 after a meal reads 早餐餐后. The bedtime
	 * page never gets a before/after word, and an index outside 0..3 leaves the meal word empty.
	 */
	final String getOverwriteMessage() {
		int currentIndex = viewPager.getCurrentItem();
		String word = "";
		switch (currentIndex) {
			case 0:
				word = "早餐";
				break;
			case 1:
				word = "午餐";
				break;
			case 2:
				word = "晚餐";
				break;
			case 3:
				word = "睡前";
				break;
		}

		//餐后or餐前
		String add = "";
		if (inputFragments.get(currentIndex).mealTiming == 0) {
			add = currentIndex == 3 ? "" : "餐前";
		} else {
			add = currentIndex == 3 ? "" : "餐后";
		}

		return "\n'" + word + add + "血糖'已有监测数据，是否覆盖已有的数据？\n";
	}

	/**
	 * 加载最新数据
	 */
	final void loadLatestData() {

		healthService.getMealList(new BloodSugarSugarKnowListener(this), new BloodSugarHomeIgnoreErrorListener(this));
	}

	/**
	 * return 0：早餐    1：午餐     2：晚餐   3：睡前
	 *
	 * @param dateStr
	 * @return
	 * @throws ParseException
	 */
	int getMealPeriod(String dateStr) throws ParseException {
		// Expects yyyy-MM-dd HH:mm:ss, otherwise parse throws ParseException; the hour is read in
		// the default time zone. Hours 7–11 give 0, 12–15 give 1 and 16–19 give 2, while 20–23 and
		// 0–6 give 3, so 06:59 counts as bedtime.
		SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = inputDate.parse(dateStr);
		int hour = date.getHours();
		if (hour > 6 && hour <= 11) {
			return 0;
		} else if (hour > 11 && hour <= 15) {
			return 1;
		} else if (hour > 15 && hour <= 19) {
			return 2;
		} else {
			return 3;
		}
	}

	public TextView getTitleView() {
		return titleView;
	}

	public void setTitleText(String title) {
		titleView.setText(title);
	}

	/**
	 * Treats the argument as a flag: 0 hides the hint and any other value shows it.
	 */
	public void setHintVisible(int visible) {
		if (visible == 0) {
			hintView.setVisibility(View.GONE);
		} else {
			hintView.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The message shows on every resume of a BLE host while its leService is null.
		if (activity instanceof BleFragmentActivity && ((BleFragmentActivity) activity).leService == null) {
			((BleFragmentActivity) activity).setStatusText(getString(R.string.weight_ble_disconnected_below));
		}
	}
}
