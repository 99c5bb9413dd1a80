/*
 * Queues Gson-backed Volley requests and reports their outcome as objects posted on the app's
 * event bus. sendRequest attaches a SuccessResponseListener and an ErrorResponseListener that both
 * call back into this sender. Decoded results reach subscribers through postResult, and failures
 * through postMessage or postMessageWithDetail.
 */
package com.daltalix.fhrinstruments.service;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.toolbox.GsonListRequest;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.model.NamedKey;
import com.daltalix.fhrinstruments.bean.request.RequestInfoChild;
import com.daltalix.fhrinstruments.bean.response.Result;

import java.lang.reflect.Type;

public class RequestSender<T> {

    // Queues a Gson request; results and errors are posted on the event bus
    public void sendRequest(String url, RequestInfoChild headerMap, Type typeofT) {
        // A NamedKey event is posted before the request is built, so subscribers hear of every
        // call before any response arrives.
        MyApp_.getInstance().eventBus.post(new NamedKey(""));
        // The url doubles as the listener's method tag, and both message flags are false; on
        // success, only the Result, tagged with the url, is posted.
        GsonListRequest request = new GsonListRequest<>(ApiRequests.getPregnantInfo(url, headerMap), typeofT, new SuccessResponseListener<T>(this,url, false, false), new ErrorResponseListener(this), true);
        MyApp_.getInstance().addToRequestQueue(request);

    }

    public void postResult(Result<?> result, String msg, boolean showMessage) {
        // When showMessage is true, a LabeledText carrying msgbox is posted before the Result
        // itself.
        if(showMessage) {
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        }
        if(msg != null) {
            // A null msg keeps whatever method the Result already held.
            result.method = msg;
        }
        MyApp_.getInstance().eventBus.post(result);
    }

    public void postMessage(String msg) {
        this.postMessageWithDetail(msg, null);
    }

    /**
     * msg becomes the label text; a non-null type is attached as its description.
     */
    final void postMessageWithDetail(String msg, String type) {
        LabeledText labeledText = new LabeledText(msg);
        if(type != null) {
            labeledText.setDescription(type);
        }
        MyApp_.getInstance().eventBus.post(labeledText);
    }

    public static boolean isNetworkError(Object object) {
        return object instanceof NetworkError || object instanceof NoConnectionError;
    }

}
