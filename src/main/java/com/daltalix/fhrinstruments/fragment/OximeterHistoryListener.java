/*
 * Handles an oximeter history detail response. Errors are posted as LabeledText on the app event
 * bus. The first data entry feeds OximeterHistoryFragment's line view, and the detail is then
 * shown from local files or the files are downloaded.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.bean.response.OximeterHistoryDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.FileUtil;
import com.daltalix.fhrinstruments.util.Logger;

class OximeterHistoryListener implements Response.Listener<Result<OximeterHistoryDetailInfo>> {
    final OximeterHistoryFragment fragment;

    OximeterHistoryListener(OximeterHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Result<OximeterHistoryDetailInfo> result) {
        handleResponse(result);
    }

    public void handleResponse(Result<OximeterHistoryDetailInfo> result) {
        if (DensityUtil.isDataError(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText("数据异常"));
        } else if (DensityUtil.isServerError(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        } else if (result.data.size() > 0) {
            OximeterHistoryDetailInfo info = result.data.get(0);
            if (info.oxygenRecordList != null
                    && info.oxygenRecordList.size() > 0) {
                fragment.lineView.setRecords(info.oxygenRecordList);
            }
            // The name is the text after the last slash, so x/y/a.txt gives a.txt. A path with no
            // slash makes lastIndexOf return -1, and the whole string is kept.
            String oxygenFileName = info.oxygen_file.substring(info.oxygen_file.lastIndexOf("/") + 1);
            String plusFileName = info.plus_file.substring(info.plus_file.lastIndexOf("/") + 1);
            // Both files must already be present locally; if either is missing, both names go to
            // downloadFiles.
            if (fragment.hasFile(oxygenFileName) && fragment.hasFile(plusFileName)) {
                Logger.error("文件本地存在");
                fragment.updateDetail(info.test_time, info.pi + "", FileUtil.getNetFilePath(oxygenFileName), FileUtil.getNetFilePath(plusFileName));
            } else {
                Logger.error("下载文件中");
                fragment.downloadFiles(info, oxygenFileName, plusFileName);
            }
        }
    }
}
