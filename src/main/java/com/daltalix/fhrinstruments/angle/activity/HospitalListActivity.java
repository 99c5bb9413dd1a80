/*
 * A reusable pick list whose content depends on the "state" intent extra: 0 loads monitor
 * hospitals, 1 loads education data, and 2 loads districts for a "cityid" extra. The same state
 * chooses both the title and the request. Results arrive in onResult, where each known method name
 * is shown through a ChooseListAdapter; item clicks go to HospitalItemClickListener. The
 * StatusCallback methods switch between the loading view and the error views, and onRefresh
 * retries the same request.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.adapter.ChooseListAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.StatusCallback;
import com.daltalix.fhrinstruments.bean.response.ChooseInterface;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.ErrorType;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class HospitalListActivity extends PullRefreshActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,StatusCallback {
	@ViewById
	PullToRefreshListView listView7;
	@Bean
	ApiService apiService;
	int state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setErrorPagerListener(this);
		// State is read in onCreate, which runs before the @AfterViews method, so setupTitle and
		// loadData see the right value.
		state = getIntent().getIntExtra("state", 0);
	}

	@AfterViews
	void initViews() {
		setupTitle();
		setupList();
		loadData();
	}
	
	private void loadData() {
		// Any state other than 0, 1 or 2 sends no request and leaves the title unset.
		if(state==0){
			apiService.getMonitorHospitals();
		}else if (state == 1) {
			apiService.getPregnantData("education");	
		}else if(state==2){
			// cityid defaults to 0 when the extra is absent.
			int cityid=getIntent().getIntExtra("cityid", 0);
			apiService.getDistrict(cityid);
		}
	}

	private void setupList() {
		listView7.setOnRefreshListener(this);
		// Pull-to-refresh starts disabled, so the pull handlers below run only if the mode is
		// changed.
		listView7.setMode(PullToRefreshBase.Mode.DISABLED);
		// listView is an inherited field assigned here; onResult uses it, so setupList must run
		// before any result arrives.
		listView = listView7.getRefreshableView();
		listView.setOnItemClickListener(new HospitalItemClickListener(this));
	}

	private void setupTitle() {
		setBackgroud(R.color.post_bg);
		if(state==0){
			setTopTitle("\u9009\u62e9\u533b\u9662");
		}else if(state==1){
			setTopTitle("\u6587\u5316\u7a0b\u5ea6");
		}else if(state==2){
			setTopTitle("\u5730\u533a");
		}
		setBackOn();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResult(Result<?> result) {

		if (result.msg == 1) {
			if ("monitorhispital_getall".equals(result.method)) {
				// The unchecked cast assumes data holds ChooseInterface items. All four method
				// names build the same adapter, including "maternal", which loadData does not
				// request itself.
				listView.setAdapter(new ChooseListAdapter(this, (List<ChooseInterface>) result.data));
			} else if ("education".equals(result.method)) {
				listView.setAdapter(new ChooseListAdapter(this,(List<ChooseInterface>) result.data));
			}else if ("district".equals(result.method)) {
				listView.setAdapter(new ChooseListAdapter(this,(List<ChooseInterface>) result.data));
			}else if ("maternal".equals(result.method)) {
				listView.setAdapter(new ChooseListAdapter(this,(List<ChooseInterface>) result.data));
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

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageNo is an inherited counter reset to 1 here; loadData does not read it.
		pageNo = 1;
		loadData();
	};

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo++;
		loadData();
	};

	@Override
	public PullToRefreshListView getPullListView() {
		return listView7;
	}

	@Override
	public boolean shouldIntercept() {
		return true;
	}

	@Override
	public void showMessage(String msg) {
		// Any message, whatever its text, is shown as a network error with the loading view
		// hidden.
		setLoadViewVisable(false);
		showErrorView(ErrorType.NetWork);
	}

	@Override
	public void setLoading(boolean yes) {
		setLoadViewVisable(false);
		// true shows the no-data error view; false hides the error view. The loading view is
		// hidden in both cases.
		if (yes) {
			showErrorView(ErrorType.NoData);
		} else {
			hideErrorView();
		}
	}

	@Override
	public void onRefresh() {
		// A retry from the error page shows the loading view and re-runs the request chosen by
		// state.
		setLoadViewVisable(true);
		loadData();
	}
}
