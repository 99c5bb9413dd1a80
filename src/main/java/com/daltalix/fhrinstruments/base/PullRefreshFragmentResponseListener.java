/*
 * Base Volley success listener for pull-to-refresh fragments that screens each response before
 * subclass code sees it. ResultNews and Result bodies are checked with DensityUtil. An invalid
 * body goes to handleRefreshResult(null) and an error body passes its msgbox, and both also call
 * loadData. Only a body that passes both checks posts HideLoadingEvent and reaches onSuccess, and
 * a response of any other type is dropped.
 */
package com.daltalix.fhrinstruments.base;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.ResultNews;
import com.daltalix.fhrinstruments.events.HideLoadingEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;

public abstract class PullRefreshFragmentResponseListener<T> implements Response.Listener<T> {
    final PullRefreshFragment fragment;
    boolean active;

    public PullRefreshFragmentResponseListener(PullRefreshFragment pullRefreshFragment) {
        super();
        fragment = pullRefreshFragment;
        active = false;
    }

    /**
     * Called only for a body that passed both the invalid check and the error check.
     */
    public abstract void onSuccess(T obj);

    @Override
    public void onResponse(T obj) {
        if (obj instanceof ResultNews) {
            ResultNews news = (ResultNews) obj;
            if (DensityUtil.isInvalid(news)) {
                fragment.handleRefreshResult(null);
                // In the invalid case handleRefreshResult runs before loadData, while the error
                // branch calls them in the reverse order.
                fragment.loadData();
            } else if (DensityUtil.hasError(news)) {
                fragment.loadData();
                fragment.handleRefreshResult(news.msgbox);
            } else {
                MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
                onSuccess(obj);
            }
        }else if (obj instanceof Result) {
            Result result = (Result) obj;
            if (DensityUtil.isInvalid(result)) {
                fragment.handleRefreshResult(null);
                fragment.loadData();
            } else if (DensityUtil.hasError(result)) {
                fragment.loadData();
                fragment.handleRefreshResult(result.msgbox);
            } else {
                MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
                onSuccess(obj);
            }
        }
    }
}
