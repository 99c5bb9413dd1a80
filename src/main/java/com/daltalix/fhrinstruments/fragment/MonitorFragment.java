/*
 * Monitoring home screen inside MainActivity, with a title, a pregnancy-check entry whose
 * visibility depends on the logged-in user's identity, and a list of monitoring items whose rows
 * open the matching measurement screen. onActivityCreated either shows a HealthManageInfo that is
 * already held or asks ApiService for one, showing a loading view meanwhile. Failures go through
 * showError, and a click on the error view sends the request again. A broadcast receiver for the
 * "refreshs" action is registered on the host activity in onCreate and unregistered in onDestroy.
 * Each click handler first sends a logged-out user to the login screen.
 */
package com.daltalix.fhrinstruments.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MainActivity;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.adapter.HealthSettingAdapter;
import com.daltalix.fhrinstruments.angle.activity.FetalMovementListActivity_;
import com.daltalix.fhrinstruments.angle.activity.OximeterNewActivity_;
import com.daltalix.fhrinstruments.angle.activity.PregnancyCheckDetailActivity_;
import com.daltalix.fhrinstruments.base.TopBaseFragment;
import com.daltalix.fhrinstruments.bean.response.HealthManageInfo;
import com.daltalix.fhrinstruments.builtalbum.activity.BuiltAlbumActivity_;
import com.daltalix.fhrinstruments.hospital.activity.ElectrocardioReportHistoryActivity_;
import com.daltalix.fhrinstruments.monitor.activity.BloodPressureNewActivity_;
import com.daltalix.fhrinstruments.monitor.activity.BloodSugarActivity_;
import com.daltalix.fhrinstruments.monitor.activity.FHRPrepareActivity_;
import com.daltalix.fhrinstruments.monitor.activity.LipidActivity_;
import com.daltalix.fhrinstruments.monitor.activity.TemperatureActivity_;
import com.daltalix.fhrinstruments.monitor.activity.UrineNewActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity_;
import com.daltalix.fhrinstruments.myinfo.activity.WeightSetActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;
import com.daltalix.fhrinstruments.widget.LoadingView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * This use for monitor fragment, will be show the different of monitor data
 * 
 */
@EFragment
public class MonitorFragment extends TopBaseFragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Set in onAttach by casting the host, which therefore must be MainActivity; onCreate and
	 * onDestroy use it to register and unregister the receiver.
	 */
	MainActivity mainActivity;
	@ViewById
	RelativeLayout pregnancyCheckView;
	@ViewById
	ListView monitorList;
	@ViewById
	TextView examNumberText;
	@ViewById
	LoadingView loadingView;
	@ViewById
	ViewStub errorStub;

	@Bean
	ApiService healthService;

	HealthSettingAdapter monitorAdapter;
	/**
	 * When this is already set at onActivityCreated, it is shown directly and no request is sent.
	 */
	HealthManageInfo healthInfo;

	private ErrorView errorView;

	/**
	 * Cleared by setupList once the footer has been added to the list.
	 */
	boolean footerPending = true;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mainActivity = (MainActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug("----this is the " + getClass().getName() + "on create");
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("refreshs");
		// Works because onAttach runs before onCreate, so mainActivity is already set; the same
		// reference is used in onDestroy to unregister.
		mainActivity.registerReceiver(refreshReceiver, intentFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is kept in contentView before the base class builds the final view; showError
		// later looks up the error view inside it.
		contentView = inflater.inflate(R.layout.fragment_monitor, container, false);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The loading view stays hidden unless loadHealthInfo starts a request.
		loadingView.setVisibility(View.GONE);
		setTopTitle(R.string.monitor_title);
		updateCheckVisibility();
		// The adapter starts with no settings; they are filled from healthInfo.settings when the
		// data are already held.
		monitorAdapter = new HealthSettingAdapter(mainActivity, null);
		Logger.error("onActivityCreated");
		pregnancyCheckView.setOnClickListener(this);
		monitorList.setOnItemClickListener(this);
		if (healthInfo != null) {
			showHealthInfo(healthInfo);
			monitorAdapter.setSettings(healthInfo.settings);
			setupList();
		} else {
			loadHealthInfo();
		}
	}

	final void setupList() {
		// Builds a footer holding one centered, styled button tagged 1 that handles its own clicks
		// through MonitorHealthToolsClickListener.
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		int i = DensityUtil.dip2px(getActivity(), 10.0F);
		buttonParams.setMargins(i, i, i, i);
		buttonParams.gravity = Gravity.CENTER_HORIZONTAL;
		TextView textView = new TextView(mainActivity);
		TextView button = new TextView(getActivity());
		button.setGravity(Gravity.CENTER);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
		button.setText("添加或减少监测数据");
		button.setTag(Integer.valueOf(1));
		button.setTextColor(Color.parseColor("#fba661"));
		button.setBackgroundResource(R.drawable.btn_blank_big);
		button.setOnClickListener(new MonitorHealthToolsClickListener(this));
		LinearLayout footerLayout = new LinearLayout(mainActivity);
		footerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		footerLayout.setPadding(0, DensityUtil.dip2px(mainActivity, 15.0F), 0,
				DensityUtil.dip2px(mainActivity, 15.0F));
		footerLayout.addView(button, buttonParams);
		// The footer is added before setAdapter, which older Android versions require for ListView
		// footers; passing false makes it unselectable, so clicks on it do not reach onItemClick.
		monitorList.addFooterView(footerLayout, null, false);
		monitorList.setAdapter(monitorAdapter);
		this.footerPending = false;
	}

	final void loadHealthInfo() {
		// Null-checked because this also runs from the error view's click, not only from
		// onActivityCreated.
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
		// A logged-out user is sent as an empty id string, and a logged-in user as the numeric id
		// turned into text.
		healthService.getHealthManage(MyApp_.getInstance().isLogin() ? MyApp_.getInstance()
				.getUserInfo().id + "" : "", new HealthManageListener(this),
				new MonitorErrorListener(this));
	}

	/**
	 * The entry is first shown, then hidden only for a logged-in user whose currentIdentity is 1;
	 * logged-out users always see it.
	 */
	void showHealthInfo(HealthManageInfo info) {
		pregnancyCheckView.setVisibility(View.VISIBLE);
		examNumberText.setText(String.format(getString(R.string.pregnancy_number),
				info.examinationNumbers + ""));
		if (MyApp_.getInstance().isLogin()) {
			if (MyApp_.getInstance().getUserInfo().currentIdentity == 1) {
				pregnancyCheckView.setVisibility(View.GONE);
			} else {
				pregnancyCheckView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Applies the same visibility rule as showHealthInfo without needing any data, so the entry is
	 * set correctly before the request returns.
	 */
	private void updateCheckVisibility() {
		pregnancyCheckView.setVisibility(View.VISIBLE);
		if (MyApp_.getInstance().isLogin()) {
			if (MyApp_.getInstance().getUserInfo().currentIdentity == 1) {
				pregnancyCheckView.setVisibility(View.GONE);
			} else {
				pregnancyCheckView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Any click by a logged-out user, including a click on the error view, opens the login
		// screen instead of acting.
		if (!MyApp_.getInstance().isLogin()) {
			startActivity(new Intent(getActivity(), LoginActivity_.class));
		} else {
			switch (v.getId()) {

			// Retry path: hides the error and loading views, then sends the request again.
			case R.id.error_view:
				hideError();
				loadHealthInfo();
				break;
			case R.id.pregnancy_check_layout:
				// Without loaded data there is no number or id to pass, so the click is ignored.
				if (healthInfo != null) {
					startActivity(new Intent(mainActivity,
							PregnancyCheckDetailActivity_.class)
							.putExtra("number",
									healthInfo.examinationNumbers)
							.putExtra("position", healthInfo.id)
							.putExtra("from", "monitor"));
				}
				break;
			case R.id.reset:
				mainActivity.startActivity(new Intent(mainActivity,
						BuiltAlbumActivity_.class));
				break;
			}
		}

	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each row view must carry an Integer tag; the tag, not the row position, picks the screen
		// to open.
		int tag = (Integer) view.getTag();
		if (!MyApp_.getInstance().isLogin()) {
			startActivity(new Intent(getActivity(), LoginActivity_.class));
		} else {
			// Tags 2 and 3 both open OximeterNewActivity_; any other unlisted tag does nothing.
			switch (tag) {
				//胎心监测
				case 1:
					Bundle mBundle = new Bundle();
					mBundle.putBoolean("showBottomRecorderView", true);
					openActivity(FHRPrepareActivity_.class, mBundle);
					break;
				//胎动监测
				case 8:
					openActivity(FetalMovementListActivity_.class, null);
					break;
				// 血氧
				case 2:
					startActivity(new Intent(getActivity(), OximeterNewActivity_.class));
					break;
				//血压
				case 6:
					openActivity(BloodPressureNewActivity_.class, null);
					break;
				//体温
				case 4:
					openActivity(TemperatureActivity_.class, null);
					break;
				//血糖
				case 7:
					openActivity(BloodSugarActivity_.class, null);
					break;
				//尿常规
				case 9:
					openActivity(UrineNewActivity_.class, null);
					break;
				//血脂
				case 11:
					openActivity(LipidActivity_.class, null);
					break;
				//心电
				case 10:
					openActivity(ElectrocardioReportHistoryActivity_.class, null);
					break;
				//体重
				case 5:
					// When checkHeight returns true the user goes to WeightSetActivity_ with
					// forResult false; otherwise the weight screen opens with the user's
					// expected_week.
					if (MyApp_.getInstance().getUserInfo().checkHeight()) {
						startActivity(new Intent(getActivity(),
								WeightSetActivity_.class).putExtra("forResult", false));
					} else{
						startActivity(new Intent(getActivity(),
								WeightNewActivity_.class).putExtra("week", MyApp_.getInstance().getUserInfo().expected_week));
					}



					break;
				case 3:
					startActivity(new Intent(getActivity(), OximeterNewActivity_.class));
					break;
				default:
					break;
			}
		}
	}

	void showError(ErrorType errorType) {
		loadingView.setVisibility(View.GONE);
		// A ViewStub keeps a parent until it is inflated, so the stub is inflated on the first
		// error and the existing view is reused on later ones.
		if (errorView == null || errorStub.getParent() != null) {
			errorStub.inflate();
			// the later method must after the inflate method
			errorView = (ErrorView) contentView.findViewById(R.id.error_view);
			errorView.setOnClickListener(this);
		} else {
			errorView.setVisibility(View.VISIBLE);
		}
		// Applied on both paths so a reused view shows the current error type.
		errorView.setView(errorType);
	}

	/**
	 * Both views are null-checked because an error view exists only after the first showError.
	 */
	final void hideError() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (errorView != null) {
			errorView.setVisibility(View.GONE);
		}
	}

	/**
	 * Created with the fragment itself, so it already exists when onCreate registers it.
	 */
	private BroadcastReceiver refreshReceiver = new MonitorRefreshReceiver(
			this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate on the same activity, so the receiver is removed
		// when the fragment is destroyed.
		mainActivity.unregisterReceiver(refreshReceiver);
	}

}
