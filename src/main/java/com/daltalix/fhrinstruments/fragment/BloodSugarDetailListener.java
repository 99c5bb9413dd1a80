/*
 * Feeds one day's blood sugar records from a server reply into the detail fragment. Invalid data
 * or a server error is posted as a LabeledText, and handling stops there.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.List;

class BloodSugarDetailListener implements Response.Listener {
	final BloodSugarDetailFragment fragment;

	BloodSugarDetailListener(BloodSugarDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object obj) {
		handleResponse((Result<BloodSugarDetailInfo>) obj);
	}

	public void handleResponse(Result<BloodSugarDetailInfo> result) {
		if (DensityUtil.isDataInvalid(result)) {
			MyApp_.getInstance().eventBus.post(new LabeledText("数据异常"));
			return;
		} else if (DensityUtil.isServerError(result)) {
			MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
			return;
		}

		List<BloodSugarDetailInfo> detailInfos = result.data;
		// A missing or empty list returns early, so the grid and the chart keep whatever they
		// showed before.
		if (detailInfos == null || detailInfos.size() <= 0)
			return;

		// The grid and the chart receive the same list, so the two stay in step.
		fragment.gridAdapter.setData(detailInfos);

		fragment.chartView.setBloodSugarDetails(detailInfos);

	}
}
