/*
 * Lists the user's weight history in pages of 10, with pull-to-refresh. Pulling down resets pageNo
 * to 1 and pulling up advances it; each pull calls getData, and the reply arrives in onResult.
 * onResult converts the records for the adapter and decides whether pulling up stays enabled.
 * Network failures come back through showMessage, which rolls pageNo back and shows an error view.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.WeightHistoryAdapter;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.WeightInfo;
import com.daltalix.fhrinstruments.bean.response.WeightNewInfo;
import com.daltalix.fhrinstruments.service.DataSerVice;
import com.daltalix.fhrinstruments.widget.ErrorType;
import com.daltalix.fhrinstruments.widget.ErrorView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fragment_weight_history)
public class WeightHistoryActivity extends PullRefreshActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView>, StatusCallback {

	@ViewById
	PullToRefreshListView mPullToRefreshListView;

	WeightHistoryAdapter mAdapter;

	@Bean
	DataSerVice dataService;

	@AfterViews
	void afterView() {
		setErrorPagerListener(this);
		setTopTitle("体重历史记录");
		setBackOn();
		initViews();
	}

	private void initViews() {
		mPullToRefreshListView.setOnRefreshListener(this);
		mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		listView = mPullToRefreshListView.getRefreshableView();
		
		// Starts with no rows; updateData() fills it, using pageNo to tell a reload from an
		// appended page.
		mAdapter = new WeightHistoryAdapter(this, null);
		listView.setAdapter(mAdapter);
		
		// Loading starts from the refreshing state rather than from a direct getData() call here.
		mPullToRefreshListView.setRefreshing();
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
	public void onResult(Result<?> result) {
		if (result.msg == 1) {
			if ("jumper.record.weight.gethistorydata".equals(result.method)) {
				// The toast appears only for an empty first page; an empty later page gives no
				// toast.
				if (result.data.size() == 0 && pageNo == 1) {
					MyApp_.getInstance().showToast("没有体重记录");
				}
				// The adapter shows WeightNewInfo rows, so each record's id, date, week and average
				// weight are carried over.
				List<WeightNewInfo> rows = new ArrayList<WeightNewInfo>();
				for (WeightInfo info : (List<WeightInfo>) result.data) {
					WeightNewInfo row = new WeightNewInfo(info.id);
					row.testDate = info.test_date;
					row.pregWeek = info.test_week;
					row.averageValue = info.average_value;
					rows.add(row);
				}
				mAdapter.updateData(rows, pageNo);
				mPullToRefreshListView.onRefreshComplete();
				// A full page of 10 means more may exist, so pull-up is enabled; a shorter page
				// leaves only pull-down.
				if(result.data.size()>=10){
					getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
				}else{
					getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
			}
		}
	}

	@Override
	public PullToRefreshListView getPullListView() {
		return mPullToRefreshListView;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo = 1;
		getData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo++;
		getData();
	}

	@Override
	public void showMessage(String requestName) {
		// Undoes the page advance so the failed page is asked for again; e.g. a pull-up from 2 to
		// 3 that fails goes back to 2, and the next pull-up requests 3 again. Page 1 is never
		// lowered.
		if (pageNo > 1) {
			pageNo--;
		}
		getPullListView().onRefreshComplete();
		showErrorView(ErrorType.NetWork);
	}

	@Override
	public void setLoading(boolean isDateEmpty) {
		// Chooses between the no-data error view and hiding the error view.
		if (isDateEmpty) {
			showErrorView(ErrorType.NoData);
		} else {
			hideErrorView();
		}
	}

	
	private void getData() {
		// The page size of 10 must match the threshold in onResult that turns pull-up on.
		dataService.get_weight_historydata(MyApp_.getInstance().getUserInfo().id, pageNo, 10);
	}

}
