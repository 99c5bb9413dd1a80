/*
 * Shows the signed-in user's blood pressure history as a paged list that can be pulled from both
 * ends. initViews sets up the title, adapter and list, then asks for the first page. Pulling down
 * resets page to 1 and pulling up moves it forward, and each pull calls loadHistory with the
 * current page. Replies go to BloodPressureHistoryCallback and errors to PullRefreshErrorListener,
 * both built with this activity, while onResult here does nothing; finishRefresh stops the pull
 * indicator.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.BloodPressureHistoryAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 血压数据历史列表
 */
@EActivity
public class BloodPressureHistoryActivity extends PullRefreshActivity implements OnRefreshListener2 {
	@ViewById PullToRefreshListView historyList;
	@Bean ApiService bpService;

	BloodPressureHistoryAdapter adapter;
	
	/**
	 * Page number sent with each request, counted from 1; pageSize is how many rows are asked for
	 * per page.
	 */
	int page = 1;
	int pageSize = 10;

	@Override protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}
	
	@AfterViews void initViews(){
		setBackOn();
		setTopTitle(getString(R.string.text_blood_data));		
		// The adapter is built with null instead of a list, so the count check below decides
		// whether the refreshing indicator shows while the first page loads.
		adapter = new BloodPressureHistoryAdapter(null,this);
		historyList.setMode(Mode.BOTH);
		historyList.setOnRefreshListener(this);
		// listView is set to the plain ListView inside historyList.
		listView = historyList.getRefreshableView();
		historyList.setAdapter(adapter);
		if (adapter != null && adapter.getCount() == 0) {
			historyList.setRefreshing();
		}

		loadHistory();
		
		historyList.setOnItemClickListener(new BloodPressureHistoryItemClickListener(this));
	}

	private void loadHistory() {
		bpService.getBPHistory(MyApp_.getInstance().getUserInfo().id, 
				page, 
				pageSize, 
				new BloodPressureHistoryCallback(this),
				new PullRefreshErrorListener(this));
	}

	@Override
	public void onResult(Result<?> commitResult) {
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
	public PullToRefreshListView getPullListView() {
		return historyList;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull-down always reloads from the first page: after two pull-ups page is 3, and this
		// sets it back to 1.
		page = 1;
		loadHistory();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pull-up asks for the next page; for example, page 1 becomes 2 before the request.
		page++;
		loadHistory();
	}
	
	void finishRefresh(){
		historyList.onRefreshComplete();
	}	
}
