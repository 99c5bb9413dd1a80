/*
 * Shows the newest fetal-heart record from the user's routine monitoring records and submits every
 * record id, grouped by type, in one request. onCreate registers a broadcast receiver for two
 * upload actions, and onDestroy unregisters it. Each resume calls loadRecords unless skipResume is
 * set. The asynchronous replies come back through onResult and showMessage, keyed by method name.
 * State moves between calls through shared fields: recordList is filled by the load reply and read
 * by submitRecords, and the dialog opened for an upload is dismissed when the add_normal_monitor
 * reply arrives.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.response.NormalMonitorRecordInfo;
import com.daltalix.fhrinstruments.bean.response.RecordInfo;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.monitor.activity.FHRPrepareActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.service.UploadFHRService;
import com.daltalix.fhrinstruments.widget.Dialog.MonitorListDailog;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class MonitorListActivity extends TopBaseActivity implements StatusCallback {

    @ViewById
    TextView resultText;
    @ViewById
    TextView timeText;
    @ViewById
    TextView actionButton;
    @ViewById
    TextView statusButton;

    @Bean
    ApiService remoteService;

    List<NormalMonitorRecordInfo> recordList;
    MonitorListDailog dialog;
    Recorders recorders;
    private int consumerId;
    private MonitorListUploadReceiver uploadReceiver;
    private boolean uploadDone = false;
    private boolean fromTag = false;// 从报告管理过来的
    private String hospitalId = "0";
    private boolean skipResume = false;// 从测量页返回时跳过一次刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here and unregistered in onDestroy, so these two calls must
        // stay paired.
        uploadReceiver = new MonitorListUploadReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_upload_fhr_progress");
        intentFilter.addAction("action_upload_fhr_result");
        registerReceiver(uploadReceiver, intentFilter);
        setErrorPagerListener(this);
    }

    @AfterViews
    void initViews() {
        // A missing extra gives 0 for the id. A missing hospitalId extra gives null and replaces
        // the "0" default.
        consumerId = getIntent().getIntExtra("id", 0);
        fromTag = getIntent().getBooleanExtra("tag", false);
        hospitalId = getIntent().getStringExtra("hospitalId");
        setBackOn();
        setTopTitle("常规监测");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onSaveClick sets skipResume before it opens the measuring screen. The first resume after
        // that screen skips the reload and clears the flag, and later resumes reload again.
        if (!skipResume)
            loadRecords();
        else
            skipResume = false;
    }

    final void loadRecords() {
        remoteService.getNormalMonitorRecord(MyApp_.getInstance().getUserInfo().id);
    }

    @Click
    void submitRecords() {
        // Until the first load reply has set recordList, a click does nothing.
        if (null != recordList) {
            if (!uploadDone) {
                StringBuilder main = new StringBuilder();
                String value = "";
                main.append("{");
                for (int i = 0; i < recordList.size(); i++) {
                    // One empty type-1 group stops the whole submit with a dialog before anything
                    // is sent.
                    if (recordList.get(i).type == 1) {//胎心数据不能为空
						if(recordList.get(i).records.size() <= 0 ){
							dialog = new MonitorListDailog(this);
							dialog.show();
							dialog.showFhrEmpty();
							return;
						}
					}
					StringBuilder single = new StringBuilder();
                    // Empty groups of other types are left out of the payload.
                    if (recordList.get(i).records.size() > 0) {
                        single.append("'" + recordList.get(i).type + "':'");
                        for (int j = 0; j < recordList.get(i).records.size(); j++) {
                            single.append(recordList.get(i).records.get(j).id + ",");
                        }
                        value = single.toString();
                        // Drops the trailing comma. For example, type 1 with id 3 and type 2 with
                        // ids 5 and 8 give "{'1':'3','2':'5,8'}" once the outer comma is trimmed
                        // and the closing brace is added.
                        value = value.substring(0, value.length() - 1);
                        main.append(value + "\',");
                    }
                }
				value = main.toString();
				value = value.substring(0, value.length() - 1);
				value = value + "}";
				Log.v("Morgan", value);
				// The add_normal_monitor reply in onResult turns clicks back on, whether it
				// reports success or failure.
				actionButton.setClickable(false);
				dialog = new MonitorListDailog(this);
				dialog.show();
				dialog.showUploading();
				// 输送一个json对象
				remoteService.addNormalMonitor(MyApp_.getInstance().getUserInfo().id, consumerId, value, hospitalId);
			} else {
				MyApp_.getInstance().showToast("您已经上传过数据了，请不要重复上传");
			}

		}
	}

	@Click
	void onSaveClick() {
		// The status button's current label picks the branch. Any label other than this one opens
		// the measuring screen.
		if ("重新保存".equals(statusButton.getText().toString())) {// 重新保存时手动上传
			if (recorders != null) {
				UploadFHRService.startUpload(this, recorders);
			}
		} else {
			skipResume = true;
			Bundle bundle = new Bundle();
			bundle.putInt("state", 1);
			startActivity(new Intent(this, FHRPrepareActivity_.class).putExtras(bundle));
			// The old result text is cleared here, before the user comes back from measuring.
			resultText.setText("");// 跳转前清理之前的结果显示
		}
	}

	void showLatestRecord(RecordInfo rec) {
		if (rec == null) {
			// When there is no record, the action button is greyed and disabled, so submitRecords
			// can't be reached.
			actionButton.setTextColor(getResources().getColor(R.color.textcolor_gray));
			actionButton.setClickable(false);
			statusButton.setText("去监测");
		} else {
			// Shows the time, then the remark with "次", then the value in Bpm, each on its own
			// line.
			timeText.setText(rec.time + "\n" + rec.remark + " 次\n" + rec.value + " Bpm");
			actionButton.setTextColor(getResources().getColor(R.color.orange));
			actionButton.setClickable(true);
			statusButton.setText("重新监测");
		}
	}

	@Override
	public void onResult(Result<?> result) {
		// The record list is handled only when msg is 1. The add_normal_monitor branch below runs
		// for any msg.
		if (result.msg == 1) {
			if ("get_normal_monitor_record".equals(result.method)) {
				recordList = (List<NormalMonitorRecordInfo>) result.data;
				// Shows the first record of the first type-1 group that has records. If there is
				// no such group, it falls through to the empty state.
				for (int i = 0; i < recordList.size(); i++) {
					if (recordList.get(i).type == 1 && !recordList.get(i).records.isEmpty()) {
						showLatestRecord(recordList.get(i).records.get(0));
						return;
					}
				}
				showLatestRecord(null);
			}
		}
		if ("add_normal_monitor".equals(result.method)) {
			// Dismisses the uploading dialog that submitRecords opened before sending.
			dialog.dismiss();
			if (result.msg == 1) {
				SingleItemInfo info = (SingleItemInfo) result.data.get(0);
				actionButton.setClickable(true);
				if (info.success) {
					// After one successful upload, every later submit only shows a toast for as
					// long as this activity lives.
					uploadDone = true;
					dialog = new MonitorListDailog(this);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setOnCancelListener(new MonitorListCancelListener(this));
					dialog.show();
					dialog.showUploadSuccess();
				} else {
					dialog = new MonitorListDailog(this);
					dialog.show();
					dialog.showUploadFailed();
				}

			} else {
				actionButton.setClickable(true);
				dialog = new MonitorListDailog(this);
				dialog.show();
				dialog.showUploadFailed();
			}
		}

	}

	@Override
	public void showMessage(String method) {
		// A failed record load shows the same state as an empty list.
		if ("get_normal_monitor_record".equals(method)) {
			showLatestRecord(null);
		}
	}

	@Override
	public void setLoading(boolean loading) {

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
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(uploadReceiver);
	}

}
