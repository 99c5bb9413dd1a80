/*
 * Handles the health-management response for MonitorFragment. It shows the network error view, the
 * no-data view or the data, and finishes a deferred list setup once data arrives.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.bean.response.HealthManageInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.ErrorType;

class HealthManageListener implements Response.Listener<Result<HealthManageInfo>> {
    final MonitorFragment fragment;

    HealthManageListener(MonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Result<HealthManageInfo> result) {
        handleResponse(result);
    }

    public void handleResponse(Result<HealthManageInfo> result) {
        // Checks run in order. A data error shows the network error. A server error or msg 0 shows
        // no data and posts the server's msgbox text. msg 1 shows the info, and any other msg
        // changes nothing.
        if (DensityUtil.isDataError(result)) {
            fragment.showError(ErrorType.NetWork);
        } else if (DensityUtil.isServerError(result) || result.msg == 0) {
            fragment.showError(ErrorType.NoData);
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        } else if (result.msg == 1) {
            fragment.healthInfo = result.data.get(0);
            if (fragment.healthInfo == null || fragment.healthInfo.settings == null) {
                fragment.showError(ErrorType.NoData);
            } else {
                fragment.hideError();
                // The settings reach the adapter before showHealthInfo and setupList run.
                fragment.monitorAdapter.setSettings(fragment.healthInfo.settings);
                fragment.showHealthInfo(fragment.healthInfo);
                if (fragment.footerPending) {
                    fragment.setupList();
                }
            }
        }
    }
}
