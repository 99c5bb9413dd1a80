/*
 * A pull-to-refresh list of past form records, fetched 10 per page through getFormInfoByType for
 * the current user, using the pageNo and listView fields inherited from PullRefreshFragment.
 * Pulling down starts again from page 1, and pulling up asks for the next page. Rows are held in
 * forms. A long-press listener holds this fragment, and the positive dialog button indexes forms
 * by requestCode to send a getChannelDetail request with a FormPastDeleteListener. loadData ends
 * the refresh animation, and errors are shown inside container.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.base.PullRefreshFragment;
import com.daltalix.fhrinstruments.base.PullRefreshFragmentErrorListener;
import com.daltalix.fhrinstruments.bean.response.FormInfo;
import com.daltalix.fhrinstruments.service.ApiService;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class FragmentFormPast extends PullRefreshFragment implements OnRefreshListener2<ListView>, ISimpleDialogListener {
	@ViewById
	PullToRefreshListView formListView;
	@ViewById
	LinearLayout emptyView; // 空数据视图
	@ViewById
	Button retryButton; // 重试按钮
	@ViewById
	RelativeLayout container;

	@Bean
	ApiService apiService;
	FormPastAdapter formAdapter; // 列表的适配器
	DialogFragment dialog;
	/**
	 * Rows backing the list; positions passed as requestCode refer to entries here.
	 */
	List<FormInfo> forms = new ArrayList<FormInfo>();
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 初始化数据视图
		View view = inflater.inflate(R.layout.fragment_form, container, false);
		return view;
	}
	/**
	 * Does nothing beyond the base call; the list setup happens in isListEmpty.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}
	/**
	 * Runs after view injection; the refresh listener is set before setRefreshing, because
	 * starting the refresh state on an empty adapter notifies that listener, which then sends the
	 * first page request.
	 */
	@AfterViews
	void isListEmpty() {
		// 设置刷新监听，初始化Adapter，列表为空时自动刷新
		formListView.setOnRefreshListener(this);
		// Inherited listView field, set to the inner ListView that the adapter and long-click
		// listener attach to.
		listView = formListView.getRefreshableView();
		formAdapter  = new FormPastAdapter(this);
		listView.setAdapter(formAdapter);
		if (formAdapter != null && formAdapter.getCount() == 0) {
			formListView.setRefreshing();
		}
		listView.setOnItemLongClickListener(new FormPastItemLongClickListener(this));
	}

	/*
	 *  视图刷新的访问逻辑
	 */
	private void showNetError() {
	    // Same paging as the current-forms list but through getFormInfoByType; for example, pageNo
	    // 3 with size 10 asks for the third block of ten.
	    apiService.getFormInfoByType(MyApp_.getInstance().getUserInfo().id, pageNo, 10,new FormPastRefreshListener(this), new PullRefreshFragmentErrorListener(this));

	}

	/*
	 * 当下拉刷新时
	 * @see com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2#onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase)
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-down restarts paging, so the next pull-up asks for page 2.
		pageNo = 1;
		showNetError();
	}

	/*
	 * 当上拉刷新时
	 * @see com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2#onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase)
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Incremented before the request, so consecutive pull-ups walk through pages 2, 3 and so
		// on.
		pageNo ++;
		showNetError();

	}
	@Override
	public PullToRefreshListView getPullListView() {
		return formListView;
	}
	@Override
	public void loadData() {
		// 退出视图刷新
		formListView.onRefreshComplete();
	}
	/*
	 * 点击确定后删除孕册记录
	 */
	@Override
	public void onPositiveButtonClicked(final int requestCode) {
		// requestCode is the row position in forms; the result listener gets the same position,
		// and the dialog is dismissed without waiting for the reply.
		apiService.getChannelDetail(forms.get(requestCode).id,new FormPastDeleteListener
				(this, requestCode),
				new PullRefreshFragmentErrorListener(this));
		dialog.dismiss(); // 隐藏取消提示
	}

	/*
	 * 数据为空时的视图处理
	 */
	final void showEmptyState() {
		formListView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		retryButton.setVisibility(View.VISIBLE);
	}

	// 如果取消删除孕册记录
	@Override
	public void onNegativeButtonClicked(int requestCode) {
		// Cancelling only closes the dialog and leaves forms unchanged.
		dialog.dismiss(); // 隐藏取消提示
	}
	@Override
	public void onNeutralButtonClicked(int requestCode) {		
	}

	@Override
	public ViewGroup getErrorParent() {
		// Parent for the error views added by the base class.
		return container;
	}
}
