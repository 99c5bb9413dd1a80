/*
 * Handles the urine record response for one history page. It casts the Volley payload to a Result
 * and posts invalid or failed results as LabeledText events on the app's event bus; on success it
 * posts a SuccessEvent. When msg is 1 and data has entries, the first UrineInfo becomes a new
 * UrineItemAdapter on the fragment's list. A footer is then added and the list height is fitted to
 * its rows.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UrineInfo;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.event.SuccessEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.List;

class UrineHistoryResponseListener implements Response.Listener {

	final UrineCheckHisoryFragment fragment;

	UrineHistoryResponseListener(UrineCheckHisoryFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResponse(Object response) {
		this.handleResult((Result<UrineInfo>) response);
	}

	public void handleResult(Result<UrineInfo> result) {
		if (DensityUtil.isInvalid(result)) {
			MyApp_.getInstance().eventBus.post(new LabeledText("服务器无响应或者数据异常"));
		} else if (DensityUtil.isFailed(result)) {
			MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
		} else {
			MyApp_.getInstance().eventBus.post(new SuccessEvent());
			// 处理数据
			if (result.msg == 1) {
				fragment.emptyView.setVisibility(View.VISIBLE);
				List<UrineInfo> results = result.data;
				if (results != null && results.size() > 0) {
					// Only the first record is shown; any further entries in data are ignored.
					UrineInfo urineInfo = results.get(0);
					fragment.adapter = new UrineItemAdapter(fragment,fragment.activity, urineInfo);
					fragment.listView.setAdapter(fragment.adapter);
					fragment.addFooter();
					DensityUtil.fitListViewHeight(fragment.listView);
				}
			}
		}
	}
}
