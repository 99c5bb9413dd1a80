/*
 * Base Volley success listener for pull-to-refresh activities that checks each Result before
 * subclass code sees it. It posts HideLoadingEvent first, then sends invalid responses to
 * handleRefreshResult with a fixed message and error responses with their msgbox. A no-data
 * response shows the NoData view on an empty first page. Normal data clears the error view and
 * loading state before reaching onSuccess.
 */
package com.daltalix.fhrinstruments.base;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.events.HideLoadingEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ErrorType;

public abstract class PullRefreshResponseListener<T> implements Response.Listener<T> {
    final PullRefreshActivity activity;
    String message;
    /**
     * When true, a no-data response still reaches onSuccess and loading is cancelled. When false,
     * only the refresh spinner is stopped.
     */
    boolean finishOnResponse;
    boolean refreshEnabled;

    public PullRefreshResponseListener(PullRefreshActivity pullRefreshActivity) {
        refreshEnabled = false;
        finishOnResponse = false;
        activity = pullRefreshActivity;
        finishOnResponse = false;
        refreshEnabled = false;
    }

    /**
     * Stores the message and sets refreshEnabled from the flag, while finishOnResponse stays
     * false.
     */
    public PullRefreshResponseListener(PullRefreshActivity pullRefreshActivity, String s, boolean flag) {
        refreshEnabled = false;
        finishOnResponse = false;
        activity = pullRefreshActivity;
        finishOnResponse = false;
        refreshEnabled = false;
        message = s;
        refreshEnabled = flag;
    }

    /**
     * Sets finishOnResponse from the flag and leaves refreshEnabled false.
     */
    public PullRefreshResponseListener(PullRefreshActivity pullRefreshActivity, boolean flag) {
        refreshEnabled = false;
        finishOnResponse = false;
        activity = pullRefreshActivity;
        finishOnResponse = false;
        refreshEnabled = false;
        finishOnResponse = flag;
    }

    @Override
    public void onResponse(T obj) {
        MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
        // Casts with no type check, so T must be Result or a subclass of it, or a
        // ClassCastException is thrown.
        Result result = (Result) obj;
        if (DensityUtil.isInvalid(result))
            activity.handleRefreshResult("服务器无响应或者数据异常", true);
        else if (DensityUtil.hasError(result))
            activity.handleRefreshResult(result.msgbox, true);
        else if (DensityUtil.isNoData(result)) {
            Logger.debug("不需要下拉的。。" + activity.isListEmpty());
            if (activity.pageNo == 1 && activity.isListEmpty()) {
                activity.showErrorView(ErrorType.NoData);
            }
            if (finishOnResponse) {
                onSuccess(obj);
                activity.cancelLoading();
            } else {
                activity.getPullListView().onRefreshComplete();
            }
        } else {
            activity.hideErrorView();
            activity.cancelLoading();
            onSuccess(obj);
        }
    }

    public abstract void onSuccess(T obj);

}
