/*
 * Handles the server's reply to a blood pressure submission. A RequestFinishedEvent is posted
 * before any check, so it goes out on every reply. Invalid data or a server error is reported as a
 * LabeledText on the event bus, and only msg == 1 counts as success.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.bean.response.BloodPressureInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.monitor.activity.BloodPressureNewActivity;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.PrefsUtils;

import java.text.SimpleDateFormat;

class BloodPressureSubmitListener implements Response.Listener {
	final BloodPressureHomeFragment fragment;

	BloodPressureSubmitListener(BloodPressureHomeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object obj) {
		handleResponse((Result) obj);
	}

	public void handleResponse(Result<BloodPressureInfo> result) {
		MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
		if (DensityUtil.isDataInvalid(result)) {
			MyApp_.getInstance().eventBus.post(new LabeledText("数据异常"));
		} else if (DensityUtil.isServerError(result)) {
			MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
		} else if (result.msg == 1) {
			// On success the fragment is marked changed, the launch counter is reset, the submit
			// day is saved and a "refreshs" broadcast is sent. Any other msg value ends after the
			// finished event, with no message shown.
			fragment.setDataChanged(true);
			BloodPressureNewActivity.launchCount = 0;
			MyApp_.getInstance().showToast("添加测量记录成功");
			SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			String date = sDateFormat.format(System.currentTimeMillis()); // 当前时间
			// The stored value is the user id followed directly by the yyyy-MM-dd date, so it
			// differs per user and per day.
			PrefsUtils.putString(fragment.getActivity(), "submitTime", MyApp_.getInstance().getUserInfo().id + date);
			Intent intent = new Intent("refreshs");
			fragment.getActivity().sendBroadcast(intent);
			fragment.activity.emptyHook();
		}
	}
}
