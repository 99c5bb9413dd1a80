/*
 * Shows a paged list of comments for one doctor, whose info arrives in the launching intent under
 * "doctorInfo", with the doctor's summary card above the list. After views are injected, the top
 * bar and list are set up and the first page is requested. Requests ask for 10 comments per page,
 * and the response and error listeners both receive this activity. Pulling down resets the
 * inherited pageNo to 1 and reloads; pulling up advances it by one and reloads.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.adapter.CommentsAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshActivity;
import com.daltalix.fhrinstruments.base.PullRefreshErrorListener;
import com.daltalix.fhrinstruments.bean.response.DoctorBaseInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.widget.Item_Doctors;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity()
public class DoctorCommentListActivity extends PullRefreshActivity implements
		OnRefreshListener2<ListView> {

	@ViewById
	protected PullToRefreshListView refreshListView;

	@ViewById
	protected Item_Doctors doctorItemView;
	@Bean
	protected ApiService doctorService;
	
	@ViewById
	protected FrameLayout contentFrame;
	
	private DoctorBaseInfo doctorInfo;
	View emptyView = null;
	CommentsAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@AfterViews
	void initViews() {
		setupTopBar();
		setupListView();
		loadDoctorComments();
	}

	private void setupListView() {
		// The list is refreshed through this activity's own pull-down and pull-up callbacks. The
		// inherited listView field is pointed at the inner ListView so the base class can reach
		// it.
		refreshListView.setOnRefreshListener(this);
		listView = refreshListView.getRefreshableView();
		// The adapter starts with a null item source; nothing in this class fills it.
		adapter = new CommentsAdapter(this, null, true);
		listView.setAdapter(adapter);
	}

	private void setupTopBar() {
		setBackgroud(R.color.apointment_green);
		setTopTitle(R.string.doctor_evaluate);
		setBackOn();
	}


	private void loadDoctorComments() {
		// The doctor is read from the intent again on every load, including each refresh. If the
		// extra is missing, no request is sent and the summary card stays empty.
		doctorInfo = getIntent().getParcelableExtra("doctorInfo");
		if (doctorInfo != null) {
			doctorItemView.setDoctorListInfo(doctorInfo);
			// This fetches page pageNo at 10 items per page, for example page 2 covers comments 11
			// to 20.
			doctorService.getComments(doctorInfo.id, pageNo, 10,
					new DoctorCommentResponseListener(this, true),
					new PullRefreshErrorListener(this));
		}
	}
	@Override
	protected void hideErrorView() {
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
	}
	@Override
	public boolean isListEmpty() {
		// The list is always reported as non-empty, whatever the adapter holds.
		return false;
	}

	@Override
	public void onResult(Result<?> result) {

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
		return refreshListView;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo = 1;
		loadDoctorComments();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// This adds one to pageNo, so 1 becomes 2 and the next load asks for the following page.
		pageNo = ++pageNo;
		loadDoctorComments();
	}

}
