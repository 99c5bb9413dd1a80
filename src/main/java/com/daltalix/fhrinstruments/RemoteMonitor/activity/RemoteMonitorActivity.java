/*
 * Remote monitoring entry screen that lists the user's unfinished orders and sends each tap to the
 * right next screen. initViews wires the click targets and calls loadOrders, and replies arrive in
 * onResult by method name. The routine and warning clicks first store remoteType and ask
 * checkIsBind. The bind reply then opens either the routine monitoring screen or the check screen
 * with that stored type. A tapped order is routed by its reportState and remoteType, and only
 * volley errors reach onErrorResponse, which just stops the loading indicator.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.RemoteReportAdapter;
import com.daltalix.fhrinstruments.base.TopBaseActivity;
import com.daltalix.fhrinstruments.bean.db.MessageDaoHelper;
import com.daltalix.fhrinstruments.bean.response.QueueInfo;
import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class RemoteMonitorActivity extends TopBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, Response.ErrorListener {

	@Bean
	ApiService remoteService;

	@ViewById
	ImageView hospitalIcon;
	@ViewById
	ImageView bindIcon;
	@ViewById
	RelativeLayout reportLayout;
	@ViewById
	ListView orderList;
	@ViewById
	TextView reportLink;

	private RemoteReportAdapter orderAdapter;
	// -1:无类型 0：常规 1：实时
	int remoteType = -1;

	@Override
	public void onResult(Result<?> result) {
		if (result.msg == 1) {
			if (result.method.equals("getNoFinishOrder")) {
				ArrayList<RemotemonitorReportInfo> dataList = (ArrayList<RemotemonitorReportInfo>) result.data;
				// A new adapter is built each time the order list arrives, and the list height is
				// recomputed after it is set.
				orderAdapter = new RemoteReportAdapter(dataList, this, null, new MessageDaoHelper(MessageDaoHelper.getDao(this)));
				orderList.setAdapter(orderAdapter);
				DensityUtil.setListViewHeight(orderList);
			} else if (result.method.equals("checkIsBind")) {
				List<SingleItemInfo> infoList = (List<SingleItemInfo>) result.data;
				// A null or empty reply opens nothing.
				if (null != infoList && infoList.size() > 0) {
					SingleItemInfo info = infoList.get(0);
					if (info.success) {
						// remoteType is set right after checkIsBind is called, and onResult reads
						// that stored value when the reply arrives.
						startActivity(new Intent(this, RoutineMonitorActivity_.class).putExtra(
								"remoteType", remoteType));
					} else {
						startActivity(new Intent(this, MonitorCheckActivity_.class).putExtra(
								"remoteType", remoteType));
					}
				}
			} else if ("get_queue".equals(result.method)) {
				QueueInfo queue = (QueueInfo) result.data.get(0);
			}
		}
	}

	@Override
	public boolean isNeedEventBus() {
		return true;
	}

	@Override
	public boolean isNeedInPut() {
		return false;
	}

	@AfterViews
	void initViews() {
		setBackOn();
		setTopTitle(R.string.remote_monitor_title);
		setRight(R.drawable.cloud_history_ico, new RemoteMonitorSpringClickListener(this));
		reportLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		reportLink.getPaint().setAntiAlias(true);
		reportLink.setOnClickListener(this);
		reportLayout.setOnClickListener(this);
		hospitalIcon.setOnClickListener(this);
		bindIcon.setOnClickListener(this);
		orderList.setOnItemClickListener(this);
		// The orders load once, when the views are ready, and are not reloaded on resume.
		loadOrders();
	}

	public void loadOrders() {
		// Requested with 1 and 100 for the current user.
		remoteService.getNoFinishOrders(MyApp_.getInstance().getUserInfo().id, 1, 100);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hospital_icon:
			startActivity(new Intent(this, HospitalChooseActivity_.class).putExtra("tag",
					"remotorMonitor"));
			break;
		case R.id.routine_monitor:
			remoteService.checkIsBind(MyApp_.getInstance().getUserInfo().id);
			remoteType = 0;
			break;
		case R.id.warn_monitor:
			remoteService.checkIsBind(MyApp_.getInstance().getUserInfo().id);
			remoteType = 1;
			break;
		case R.id.report_link:
			startActivity(new Intent(this, RemoteMonitorReportActivity_.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		RemotemonitorReportInfo order = (RemotemonitorReportInfo) parent.getItemAtPosition(position);
		// State 0 opens the monitoring screen for the order type, with tag true so that screen
		// starts in its order-list mode. Type 0 is routine and type 1 is real-time, and orderNo
		// becomes the id extra that screen reads.
		switch (order.reportState) {
		case 0:// 进入监测界面
			if (order.remoteType == 0) {// 常规
				startActivity(new Intent(this, MonitorListActivity_.class).putExtra("tag", true)
						.putExtra("id", order.orderNo));
			} else if (order.remoteType == 1) {// 实时
				startActivity(new Intent(this, RealTimeMonitorListActivity_.class).putExtra("tag", true)
						.putExtra("consumer_id", order.orderNo));
			}

			break;
		// State 3 asks for queue info only for real-time orders, then falls into default. Every
		// other state does nothing.
		case 3:
			if (order.remoteType == 1) {// 实时
				remoteService.getQueueInfo(order.id, 0, true, new RemoteMonitorQueueResponseListener(this, order.id), this);
			}
		default:
			break;
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// A failed request only stops the loading indicator and shows nothing else.
		cancelLoading();
	}

}
