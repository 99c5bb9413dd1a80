/*
 * Volley success listener that screens each response as a Result before passing it on. Invalid,
 * login-required and server-error results go to the activity's notifyRefreshResult. Only the
 * remaining ones cancel the loading indicator and reach the subclass's onSuccess.
 */
package com.daltalix.fhrinstruments.base;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.ResultChecker;

public abstract class ActivityResponseListener<T> implements Response.Listener<T> {

    final UpLoadPictrueAndPullRefreshBaseActivity activity;
    boolean responded;

    public ActivityResponseListener(UpLoadPictrueAndPullRefreshBaseActivity activity) {
        this.activity = activity;
        this.responded = false;
    }
    
    @Override
    public void onResponse(T response) {
        // T must be a Result type, because any other response makes this cast throw
        // ClassCastException.
        Result<?> result = (Result<?>) response;
        // The checks run in this order and the first match wins; only an invalid result passes
        // null instead of the server's message.
        if (ResultChecker.isInvalid(result)) {
            activity.notifyRefreshResult(null);
        } else if (ResultChecker.isLoginRequired(result)) {
            activity.notifyRefreshResult(result.msgbox);
        } else if (ResultChecker.isServerError(result)) {
            activity.notifyRefreshResult(result.msgbox);
        } else {
            activity.cancelLoading();
            onSuccess(response);
        }
    }
    
    public abstract void onSuccess(T response);

}
