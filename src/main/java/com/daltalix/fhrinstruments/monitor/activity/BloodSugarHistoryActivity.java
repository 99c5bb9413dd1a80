/*
 * Shows the signed-in user's blood sugar history in a pull-to-refresh list and lets a row be
 * deleted by long-pressing it. Setup runs after the views are bound. It wires the click, refresh
 * and long-click listeners, attaches an empty adapter and starts a refresh, which in
 * pull-from-start mode reaches onPullDownToRefresh and loads page 1. Each page asks the service
 * for ten records and hands them to the load callback, while failures go to the shared error
 * listener. A long press stores the row position and opens a confirm dialog whose request code is
 * the record id; confirming sends that id to the service, and a successful removal result drops
 * the stored row from the adapter.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.base.PullRefreshFramentActivity;
import com.daltalix.fhrinstruments.base.PullRefreshFramentErrorListener;
import com.daltalix.fhrinstruments.bean.response.BloodSugarDetailInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;
import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class BloodSugarHistoryActivity extends
		PullRefreshFramentActivity implements
		OnRefreshListener2<ListView>, ISimpleDialogListener {

	@ViewById
	PullToRefreshListView historyList;

	BloodSugarHistoryAdapter adapter;
	/**
	 * Position of the last long-pressed row, or -1 until a row is pressed. onResult reads it only
	 * when the removal response arrives, so it must still name the row whose deletion was
	 * confirmed.
	 */
	private int selectedPosition = -1;

	@AfterViews
	void isListEmpty() {
		setTopTitle("历史记录");
		setBackOn();
		showNetError();
	}

	private void showNetError() {
		historyList.setOnItemClickListener(new BloodSugarHistoryItemClickListener(this));
		historyList.setOnRefreshListener(this);
		// Pull-from-start mode allows only the pull-down gesture, and that gesture resets paging
		// to page 1.
		historyList.setMode(Mode.PULL_FROM_START);
		listView = historyList.getRefreshableView();
		// The adapter starts with no data. It is set on the inner refreshable ListView, so the
		// positions passed to item callbacks are positions in that ListView.
		adapter = new BloodSugarHistoryAdapter(this, this, null);
		listView.setAdapter(adapter);
		// Starting a refresh here drives the first load through the refresh listener, so the
		// listener has to be registered before this call.
		historyList.setRefreshing();

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				selectedPosition = position;
				// The dialog's request code is the row's record id parsed as an int, so
				// onPositiveButtonClicked gets the id rather than the position. An id that is not
				// a decimal int throws NumberFormatException here.
				SimpleDialogFragment.createBuilder(BloodSugarHistoryActivity.this, getSupportFragmentManager()).setTitle("温馨提示").setMessage("确定删除")
						.setPositiveButtonText("确定").setNegativeButtonText("取消")
						.setRequestCode(Integer.parseInt(((BloodSugarDetailInfo) parent.getItemAtPosition(position)).id))
						.setTag("custom-tag").show();
				// Returning true consumes the long press, so no ordinary item click follows it.
				return true;
			}
		});
	}

	@Override
	public void onResult(Result<?> result) {
		// Only a successful result (msg 1) with the matching method name changes the list. The
		// stored position counts the list header ahead of the adapter rows, so one is subtracted;
		// for example, long-pressing position 3 removes adapter item 2.
		if (result.msg == 1) {
			if ("remove_weight_history".equals(result.method)) {
				adapter.removeItemAt(selectedPosition - 1);
				// When the last row is gone, the no-data view is shown in place of the empty list.
				if (adapter.getCount() == 0) {
					showErrorView(ErrorType.NoData);
				}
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

	@Bean
	ApiService service;

	@Override
	public PullToRefreshListView getPullListView() {
		return historyList;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down restarts at the first page. pageNo is base-class state that loadHistory reads,
		// so it must be set before the load call.
		pageNo = 1;
		loadHistory();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo += 1;
		loadHistory();
	}

	private void loadHistory() {
		// Requests ten records of page pageNo for the current user's id; each call sends whatever
		// pageNo holds at that moment.
		service.getBloodSugarDetail(MyApp_.getInstance().getUserInfo().id, pageNo,
				10,
				new BloodSugarHistoryLoadCallback(this, true, false),
				new PullRefreshFramentErrorListener(this));
	}

	private void deleteRecord(int position) {
		service.removeWeightHistory(position);
	}

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		// requestCode carries the record id that the long-click handler set on the dialog builder.
		deleteRecord(requestCode);
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {

	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {

	}
}
