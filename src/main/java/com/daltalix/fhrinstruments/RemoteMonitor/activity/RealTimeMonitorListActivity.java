/*
 * Shows the latest value of each measurement type for one consumer and opens the matching
 * measuring screen for each button. Every resume calls getDeviceDetail, and showRecordValue writes
 * each returned detail into the view for its type. An intent tag of true switches the screen to
 * read-only: the submit button is disabled, the action and history areas are hidden, and measure
 * clicks are ignored. The back key opens a confirm dialog, and only its positive button finishes
 * the activity.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.angle.activity.GlucoseActivity_;
import com.daltalix.fhrinstruments.angle.activity.RecordFragmentActivity_;
import com.daltalix.fhrinstruments.base.TopBaseFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.Address;
import com.daltalix.fhrinstruments.bean.response.DetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.monitor.activity.BloodPressureNewActivity_;
import com.daltalix.fhrinstruments.monitor.activity.TemperatureActivity_;
import com.daltalix.fhrinstruments.monitor.activity.WeightNewActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.UnitFormatter;
import com.daltalix.fhrinstruments.widget.Dialog.MyDialogFragment;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class RealTimeMonitorListActivity extends TopBaseFragmentActivity implements ISimpleDialogListener {

	@ViewById
	TextView noticeText;
	@ViewById
	TextView heartRateText;
	@ViewById
	TextView temperatureText;
	@ViewById
	TextView glucoseText;
	@ViewById
	TextView weightText;
	@ViewById
	TextView extraValueText;
	@ViewById
	TextView bloodPressureText;
	@ViewById
	CheckBox agreeCheckBox;
	@ViewById
	Button submitButton;
	@ViewById
	LinearLayout historyLayout;
	@ViewById
	LinearLayout actionLayout;

	int consumerId;

	@Bean
	ApiService remoteService;
	private Address hostAddress;

	private DialogFragment exitDialog;

	// 从订单列表进入时为 true
	boolean fromMonitorList = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@AfterViews
	void initView() {
		// A missing extra gives 0.
		consumerId = getIntent().getIntExtra("consumer_id", 0);
		Logger.debug("------------consumer_id-----" + consumerId);
		fromMonitorList = getIntent().getBooleanExtra("tag", false);
		// This stays null if no address extra was passed. onMeasureClick then shows a toast
		// instead of starting anything.
		hostAddress = getIntent().getParcelableExtra("address");
		setBackOn2(new RealTimeMonitorListClickListener(this));
		setTopTitle(getString(R.string.real_time_monitor_list_title));
		if (fromMonitorList) {
			submitButton.setText("医生审核中");
			submitButton.setTextColor(getResources().getColor(R.color.text_gray));
			submitButton.setEnabled(false);
			actionLayout.setVisibility(View.GONE);
			historyLayout.setVisibility(View.GONE);
			noticeText.setVisibility(View.GONE);
		}
		// The notice text is filled even when read-only mode has hidden it.
		noticeText.setText(Html.fromHtml(getString(R.string.real_time_temperature_notice)));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key returns false and the superclass handler is not called. Closing on back is
		// left to the dialog's positive button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
		}
		return false;
	}

	final void showExitDialog() {
		// Request code 42 and the tag are set, but the button callbacks below ignore requestCode.
		exitDialog = MyDialogFragment.create(this, getSupportFragmentManager())
				.setMessage("您是否要退出实时监测？").setPositiveButton("确定").setNegativeButton("取消").setRequestCode(42)
				.setTag("custom-tag").show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume shows values measured in the launched screens as soon as the
		// user returns.
		remoteService.getDeviceDetail(consumerId);
	}

	@Override
	public void onResult(Result<?> result) {
		if (result.msg == 1) {
			if ("get_detail".equals(result.method)) {
				List<DetailInfo> detailList = (List<DetailInfo>) result.data;
				for (int i = 0; i < detailList.size(); i++) {
					showRecordValue(detailList.get(i));
				}
			}
		}

	}

	private void showRecordValue(DetailInfo detail) {
		// Maps the record type to its view: 5 heart rate, 6 temperature, 4 glucose, 3 weight, 7
		// the extra value, 2 blood pressure. Other types are ignored. The unit text comes from
		// UnitFormatter, and the colour changes once a value is shown.
		if (detail.recordType == 5) {
			heartRateText.setText(detail.recordValue + UnitFormatter.getUnitName(this, detail.recordType));
			heartRateText.setTextColor(getResources().getColor(R.color.textcolor));
		} else if (detail.recordType == 6) {
			temperatureText.setText(detail.recordValue + UnitFormatter.getUnitName(this, detail.recordType));
			temperatureText.setTextColor(getResources().getColor(R.color.textcolor));
		} else if (detail.recordType == 4) {
			glucoseText.setText(detail.recordValue + UnitFormatter.getUnitName(this, detail.recordType));
			glucoseText.setTextColor(getResources().getColor(R.color.textcolor));
		} else if (detail.recordType == 3) {
			weightText.setText(detail.recordValue + UnitFormatter.getUnitName(this, detail.recordType));
			weightText.setTextColor(getResources().getColor(R.color.textcolor));
		} else if (detail.recordType == 7) {
			extraValueText.setText(detail.recordValue + UnitFormatter.getUnitName(this, detail.recordType));
			extraValueText.setTextColor(getResources().getColor(R.color.textcolor));
		} else if (detail.recordType == 2) {
			bloodPressureText.setText(detail.recordValue + UnitFormatter.getUnitName(this, detail.recordType));
			bloodPressureText.setTextColor(getResources().getColor(R.color.textcolor));
		}
	}

	@Click
	void onMeasureClick(View v) {
		// In read-only mode every measure click is ignored.
		if (!fromMonitorList) {
			// Nothing opens until the consent box is ticked.
			if (agreeCheckBox.isChecked()) {
				Class<?> cls = null;
				switch (v.getId()) {
					case R.id.opt_weight_btn:
						// The weight screen opens only when checkHeight() returns false. Otherwise
						// the click returns without any message.
						if (!MyApp_.getInstance().getUserInfo().checkHeight()) {
							cls = WeightNewActivity_.class;
						} else {
							return;
						}
						break;
					case R.id.opt_bloodpressure_btn:
						cls = BloodPressureNewActivity_.class;
						break;
					case R.id.opt_bodytemperature_btn:
						cls = TemperatureActivity_.class;
						break;
					case R.id.opt_fbloodsugartest_btn:
						cls = GlucoseActivity_.class;
						break;
					case R.id.submit_button://点击监测
						cls = RecordFragmentActivity_.class;
						break;
					default:
						break;
				}

				if (hostAddress == null) {
					MyApp_.getInstance().showToast("监测信息未获取到");
				} else {
					// Forwards consumerId as monitorId, the host and port from the address extra,
					// this screen's own HOSPITALID extra, an empty TAG and thrift set to true.
					startActivity(new Intent(this, cls)
							.putExtra("monitorId", consumerId)
							.putExtra("THRIFT_ADDR", hostAddress.host)
							.putExtra("THRIFT_PORT", hostAddress.port)
							.putExtra("HOSPITALID", getIntent().getStringExtra("HOSPITALID"))
							.putExtra("TAG", "")
							.putExtra("thrift", true));
				}
			} else {
				MyApp_.getInstance().showToast("请阅读并同意《示例健康胎心监护服务知情同意书》");
			}
		}
	}

	@Click
	void onReportClick()
	{
		startActivity(new Intent(this,ZXBookActivity_.class));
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
	public void onPositiveButtonClicked(int requestCode) {
		// The positive button of the exit dialog closes the screen, whatever requestCode is.
		finish();
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {

	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {

	}

}
