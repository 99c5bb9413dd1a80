/*
 * Shows the user's collected documents in a paged pull-to-refresh list. Pulling down resets pageNo
 * to 1, pulling up advances it, and both call showNetError, which requests that page with 10
 * items. Results go to CollectionResultCallback and failures to PullRefreshFragmentErrorListener.
 * The base class uses loadData and getErrorParent to end the refresh and to place error views in
 * emptyContainer.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.adapter.CollectionDocAdapter;
import com.daltalix.fhrinstruments.base.PullRefreshFragment;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentErrorListener;
import com.daltalix.fhrinstruments.service.ApiService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 我的收藏Fragment
 */
@EFragment
public class CollectionFragment extends PullRefreshFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

	View rootView;

	CollectionDocAdapter listAdapter;

	@ViewById
	PullToRefreshListView refreshListView;

	@ViewById
	FrameLayout emptyContainer;

	@Bean
	ApiService dataService;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_collection, container,
				false);

		return rootView;
	}

	@AfterViews
	void isListEmpty() {
		refreshListView.setOnRefreshListener(this);
		listView = refreshListView.getRefreshableView();


		listAdapter = new CollectionDocAdapter(getActivity(), null, new CollectionFollowClickListener(this));
		listView.setAdapter(listAdapter);

		// 列表为空时显示loading
		if (listAdapter != null && listAdapter.getCount() == 0) {
			// An empty list starts in refreshing state; listAdapter was just built and is not null
			// here, so only the count decides.
			refreshListView.setRefreshing();
		}

		listView.setOnItemClickListener(new CollectionDocClickListener(this));
	}

	public void showNetError() {
		// Sends 0 as family_id when nobody is logged in.
		int family_id = 0;
		if (MyApp_.getInstance().isLogin()) {
			family_id = MyApp_.getInstance().getUserInfo().id;
		}
		dataService.getCollectionDoc(
				family_id,
				pageNo, 10, new CollectionResultCallback(this), new PullRefreshFragmentErrorListener(this));

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		pageNo = 1;
		showNetError();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// pageNo is advanced before the request, so the next pull after page 1 asks for page 2.
		pageNo++;
		showNetError();
	}


	@Override
	public PullToRefreshListView getPullListView() {
		return refreshListView;
	}

	@Override
	public void loadData() {
		// Ends the pull-to-refresh indicator.
		refreshListView.onRefreshComplete();
	}

	@Override
	public ViewGroup getErrorParent() {
		return emptyContainer;
	}
}
