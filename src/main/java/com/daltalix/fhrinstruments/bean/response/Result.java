/*
 * Generic server reply carrying a data list plus Info's msg and msgbox, and also the place that
 * sends requests whose replies Gson parses into this shape. Every requestInfo overload builds the
 * URL through ApiRequests, wraps it in a GsonListRequest tagged with the request's class name, and
 * queues it either through the app's addToRequestQueue or straight onto its requestQueue. Callers
 * either pass their own listeners or get a VolleyListener keyed by the request's method, and
 * isFragment first posts a NamedKey on the app's event bus.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.tool.VolleyErrorListener;
import com.android.volley.tool.VolleyListener;
import com.android.volley.toolbox.GsonListRequest;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.bean.request.RequestInfo;
import com.daltalix.fhrinstruments.model.NamedKey;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class Result<T> extends Info {

    /**
     * Parsed items; readers such as Recorders.uploadToServer take data.get(0) only after checking
     * the reply is not empty.
     */
    public ArrayList<T> data;
    // 是否是Fragment？是对哪个
    public boolean isFragment;
    public String method;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Result [");
        sb.append("msg=");
        sb.append(msg);
        sb.append(", msgbox=");
        sb.append(msgbox);
        sb.append(", data=");
        sb.append(data);
        sb.append(", isFragment=");
        sb.append(isFragment);
        sb.append(", method=");
        sb.append(method);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Shortcut with isFragment false and addToQuene true; b goes to sendRequestWithFlag unchanged.
     */
    public void requestInfo(boolean b, RequestInfo requestInfo, Type type,
                            Listener<Result<T>> listener, ErrorListener errorListener) {
        requestInfo(false, b, requestInfo, true, type, listener, errorListener);
    }

    public void requestInfo(boolean isFragment, boolean b, RequestInfo requestInfo,
                            boolean addToQuene, Type type, Listener<Result<T>> listener,
                            ErrorListener errorListener) {
        if (isFragment) {
            MyApp_.getInstance().eventBus.post(new NamedKey());
        }
        GsonListRequest<Result<T>> gsonRequest = new GsonListRequest<Result<T>>
                (ApiRequests.sendRequestWithFlag(b, requestInfo), type, listener, errorListener, true);
        // All requests of one RequestInfo class share this tag, so Volley's cancelAll with that
        // class name reaches each of them.
        gsonRequest.setTag(requestInfo.getClass().getName());
        if (addToQuene) {
            MyApp_.getInstance().addToRequestQueue(gsonRequest);
        } else {
            MyApp_.getInstance().requestQueue.add(gsonRequest);
        }
    }

    public void requestInfo(boolean isFragment, boolean b, RequestInfo requestInfo, boolean
            isErrorListen, boolean isSucessListen, boolean addToQuene, Type type) {
        if (isFragment) {
            MyApp_.getInstance().eventBus.post(new NamedKey());
        }
        // The listener takes the success flag before the error flag, the reverse of this method's
        // parameter order.
        VolleyListener vl = new VolleyListener(requestInfo.getMethod(), isSucessListen,
                isErrorListen);
        GsonListRequest<Result<T>> gsonRequest = new GsonListRequest<Result<T>>
                (ApiRequests.sendRequestWithFlag(b, requestInfo), type, vl, new VolleyErrorListener(), true);
        gsonRequest.setTag(requestInfo.getClass().getName());
        if (addToQuene) {
            MyApp_.getInstance().addToRequestQueue(gsonRequest);
        } else {
            MyApp_.getInstance().requestQueue.add(gsonRequest);
        }
    }

    /**
     * Like the seven-argument form but without b, building the URL with sendRemoteRequest instead.
     */
    public void requestInfo(boolean isFragment, RequestInfo requestInfo,
                            boolean isErrorListen, boolean isSucessListen, boolean addToQuene,
                            Type type) {
        if (isFragment) {
            MyApp_.getInstance().eventBus.post(new NamedKey());
        }
        VolleyListener vl = new VolleyListener(requestInfo.getMethod(), isSucessListen,
                isErrorListen);
        GsonListRequest<Result<T>> gsonRequest = new GsonListRequest<Result<T>>
                (ApiRequests.sendRemoteRequest(requestInfo), type, vl, new VolleyErrorListener(), true);
        gsonRequest.setTag(requestInfo.getClass().getName());
        if (addToQuene) {
            MyApp_.getInstance().addToRequestQueue(gsonRequest);
        } else {
            MyApp_.getInstance().requestQueue.add(gsonRequest);
        }
    }

    /**
     * Both listener flags are false, and isNeedWarn fills the isFragment slot, so true posts the
     * NamedKey event.
     */
    public void requestInfo(boolean isNeedWarn, boolean b, RequestInfo requestInfo, boolean
            addToQuene, Type type) {
        requestInfo(isNeedWarn, b, requestInfo, false, false, addToQuene, type);
    }


}
