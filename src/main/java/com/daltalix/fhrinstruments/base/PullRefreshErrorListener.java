/*
 * Handles a failed Volley request for a pull-to-refresh activity by posting HideLoadingEvent and
 * stopping both loading and the refresh spinner.
 */
package com.daltalix.fhrinstruments.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.events.HideLoadingEvent;

public class PullRefreshErrorListener implements Response.ErrorListener{
    final PullRefreshActivity activity;

    public PullRefreshErrorListener(PullRefreshActivity pullRefreshActivity){
        activity = pullRefreshActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error){
        MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
        activity.cancelLoading();
        activity.getPullListView().onRefreshComplete();
        // A network error screen appears only for an empty first page. On later pages, or when
        // rows are already shown, the existing list stays visible.
        if (activity.pageNo == 1 && activity.isListEmpty()) {
            activity.showNetError();
        }
    }

}
