/*
 * Volley success callback for a paged list screen hosted by PullRefreshFramentActivity, sorting
 * each Result response into null, error, empty or normal cases. Null results call
 * handleRefreshResult with false, while error results pass true with the server's msgbox text.
 * Subclasses implement handleData; the constructors set pullRefresh and isLoadMore, and both
 * default to false.
 */
package com.daltalix.fhrinstruments.base;

import com.android.volley.Response.Listener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.widget.ErrorType;

public abstract class PullRefreshResponseListener2<T> implements Listener<T> {
	final PullRefreshFramentActivity activity;
	boolean isLoadMore;
	boolean pullRefresh;//pullRefresh false表示没有启用下拉刷新
	
	public PullRefreshResponseListener2(PullRefreshFramentActivity activity) {
		this.activity = activity;
		this.isLoadMore = false;
		this.pullRefresh = false;
	}
	
	public PullRefreshResponseListener2(PullRefreshFramentActivity activity, boolean pullRefresh) {
		this.activity = activity;
		this.isLoadMore = false;
		this.pullRefresh = pullRefresh;
	}

	public PullRefreshResponseListener2(PullRefreshFramentActivity activity, boolean pullRefresh,
			boolean isLoadMore) {
		this.activity = activity;
		this.isLoadMore = false;
		this.pullRefresh = pullRefresh;
		this.isLoadMore = isLoadMore;
	}
	
	@Override
	public void onResponse(T response) {
		Result result = (Result) response;
		if (DensityUtil.isResultNull(result)) {
			activity.handleRefreshResult("服务器无响应或者数据异常", false);
		}else if (DensityUtil.isResultError(result)) {
			activity.handleRefreshResult(result.msgbox, true);
		} else if (DensityUtil.isResultEmpty(result)) {
			// The no-data view is shown only for an empty first page when the list holds nothing
			// yet.
			if (activity.pageNo==1 && activity.isListEmpty()) {
				activity.showErrorView(ErrorType.NoData);	
			}
			
			if (pullRefresh) {
				handleData(response); 
				activity.cancelLoading();
			}
			else{
				// Without pull refresh, an empty result only stops the list's refresh animation;
				// cancelLoading is not called on this path.
				activity.getPullListView().onRefreshComplete();
			}
		} else {
			activity.hideErrorView();
			activity.cancelLoading(); //隐藏对话框
			handleData(response);// 处理回调数据
		}
	}

	public abstract void handleData(T response);
	

	
}
