/*
 * Volley success callback for a paged grid screen that casts each response to Result and branches
 * on it. Null or error results go to the activity's handleRefreshResult, an empty result may show
 * the no-data view, and a normal result hides the error view and loading dialog, then passes the
 * response to the subclass's handleData. The pullRefresh flag set at construction decides how
 * empty results finish.
 */
package com.daltalix.fhrinstruments.base;

import com.android.volley.Response.Listener;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ErrorType;

public abstract class PullRefreshGridResponseListener<T> implements Listener<T> {
	final PullRefreshGridViewActivity activity;
	boolean loading;
	boolean pullRefresh;//pullRefresh false表示没有启用下拉刷新
	
	public PullRefreshGridResponseListener(PullRefreshGridViewActivity activity, boolean pullRefresh) {
		this.activity = activity;
		this.loading = false;
		this.pullRefresh = false;
		this.pullRefresh = pullRefresh;
	}
	@Override
	public void onResponse(T response) {
		// The cast throws ClassCastException unless T is a Result type, so this listener only
		// suits Result responses.
		Result result = (Result) response;
		if (DensityUtil.isResultNull(result)) {
			activity.handleRefreshResult("服务器无响应或者数据异常", true);
		}else if (DensityUtil.isResultError(result)) {
			activity.handleRefreshResult(result.msgbox, true);
		} else if (DensityUtil.isResultEmpty(result)) {
			Logger.debug("不需要下拉的。。"+activity.isListEmpty());
			if (activity.pageNo==1 && activity.isListEmpty()) {
				activity.showErrorView(ErrorType.NoData);	
			}
			
			// With pull refresh enabled, empty results still reach handleData and close the
			// loading dialog; otherwise only the grid's refresh animation is stopped.
			if (pullRefresh) {
				handleData(response); 
				activity.cancelLoading();
			}
			else{
				activity.getPullGridView().onRefreshComplete();
			}
		} else {
			activity.hideErrorView();
			activity.cancelLoading(); //隐藏对话框
			handleData(response);// 处理回调数据
		}
	}

	public abstract void handleData(T response);
}
