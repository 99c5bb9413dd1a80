/*
 * Sends one server request and reports its outcome only through the app-wide event bus, never to
 * the caller. addPreganaData posts a loading event, builds a GsonListRequest from
 * UrlAdr.addpregnant and adds it to the app's request queue. On a response, VolleyListener
 * classifies the Result and posts error or success events plus the Result itself. On a failure,
 * VolleyErrorListener posts an ErrorEvent. Subscribers match events to requests by the method
 * name, which is the cmd passed in.
 */
package com.daltalix.fhrinstruments.service;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.GsonListRequest;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.request.ReqestInfo;
import com.daltalix.fhrinstruments.eventtype.ErrorEvent;
import com.daltalix.fhrinstruments.eventtype.EventRequestOk;
import com.daltalix.fhrinstruments.eventtype.ShowLoading;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.tools.Tools;
import com.daltalix.fhrinstruments.unit.UrlAdr;

import java.lang.reflect.Type;

public class PregnanaDataService<T> {

    public void addPreganaData(String cmd, ReqestInfo json, Type typeOfT) {
        MyApp_.getInstance().eventBus.post(new ShowLoading(""));
        GsonListRequest<Result<T>> mRequest = new GsonListRequest<Result<T>>(UrlAdr.addpregnant(cmd, json), typeOfT,
                new VolleyListener(cmd), new PregnanaDataService.VolleyErrorListener(cmd), true);
        MyApp_.getInstance().addToRequestQueue(mRequest);
    }

    /**
     * When sucessTip is set, msgbox is posted as an ErrorEvent before the Result. A non-null
     * methodName overwrites result.method so subscribers can tell which request the Result
     * answers.
     */
    public void PostData(Result<?> result, String methodName, boolean sucessTip) {
        if (sucessTip) {
            MyApp_.getInstance().eventBus.post(new ErrorEvent(result.msgbox));
        }
        if (methodName != null) {
            result.method = methodName;
        }

        MyApp_.getInstance().eventBus.post(result);
    }

    public void postError(String method) {
        postError(method, null);

    }

    /**
     * The ErrorEvent is built from the method name, and msg is set only when non-null, so the
     * one-argument overload leaves it unset.
     */
    private void postError(String method, String msg) {
        ErrorEvent errorEvent = new ErrorEvent(method);
        if (msg != null) {
            errorEvent.setMsg(msg);
        }
        MyApp_.getInstance().eventBus.post(errorEvent);
    }

    /**
     * Error callback bound to one request's method name; the no-argument constructor leaves method
     * null.
     */
    public class VolleyErrorListener implements Response.ErrorListener {

        public VolleyErrorListener() {

        }

        public String method;

        public VolleyErrorListener(String method) {
            super();
            this.method = method;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // NetworkError and NoConnectionError get a network-failure message; every other
            // failure, server errors included, gets a generic retry message.
            if (isNetworkProblem(error)) {
                postError(method, "网络异常");
            } else {
                postError(method, "请求失败，请稍后尝试...");
            }
            L.e("报错", error);
        }
    }


    /**
     * Both classifiers take any object and return false for null, because instanceof does.
     */
    public static boolean isServerProblem(Object error) {
        return error instanceof ServerError || error instanceof AuthFailureError;
    }

    public static boolean isNetworkProblem(Object error) {
        return error instanceof NetworkError || error instanceof NoConnectionError;
    }

    /**
     * For 404, 422 and 401 the error's own message is passed through. Any other status gives a
     * fixed server-down text, and a missing response gives the literal "generic_error".
     */
    public static String handleServerError(final VolleyError error) {
        final NetworkResponse response = error.networkResponse;
        String errorTip;

        if (response != null) {
            switch (response.statusCode) {
                case 404:
                case 422:
                case 401:
                    errorTip = error.getMessage();

                    break;
                default:
                    errorTip = "服务器宕机";

                    break;
            }
        } else {
            errorTip = "generic_error";
        }
        return errorTip;
    }


    /**
     * By default sucessTip is false and nodataTip is true, so an empty result is announced but a
     * normal success is not. The class's T shadows the outer T.
     */
    public class VolleyListener<T> implements Response.Listener<T> {
        String methodName;
        boolean sucessTip = false;
        boolean nodataTip = true;

        public VolleyListener() {

        }

        public VolleyListener(String methodName) {
            super();
            this.methodName = methodName;
        }

        public VolleyListener(String methodName, boolean sucessTip) {
            super();
            this.methodName = methodName;
            this.sucessTip = sucessTip;
        }

        public VolleyListener(String methodName, boolean sucessTip, boolean nodataTip) {
            super();
            this.methodName = methodName;
            this.sucessTip = sucessTip;
            this.nodataTip = nodataTip;
        }

        @Override
        public void onResponse(T response) {
            // The cast means a response that is not a Result throws ClassCastException here.
            Result<?> result = (Result<?>) response;
            // The Tools checks run in order; the first two branches post an ErrorEvent, and the
            // last two post the Result through PostData.
            if (Tools.isNull(result)) {
                postError(methodName);
            } else if (Tools.isDataNull(result)) {
                postError(methodName, result.msgbox);
            } else if (Tools.isEmpty(result)) {
                if (nodataTip) {
                    MyApp_.getInstance().eventBus.post(new EventRequestOk(result.msgbox));
                }
                PostData(result, methodName, nodataTip);
            } else {
                if (sucessTip) {
                    MyApp_.getInstance().eventBus.post(new EventRequestOk(result.msgbox));
                }
                PostData(result, methodName, sucessTip);
            }
        }
    }


}
