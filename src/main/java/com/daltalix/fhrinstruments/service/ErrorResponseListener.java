/*
 * Volley error listener that turns a failed request into a LabeledText event on the app's event
 * bus. The text is the method tag, and the description is a network-error or a retry-later
 * message, chosen by RequestSender.isNetworkError. The error is then logged.
 */
package com.daltalix.fhrinstruments.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.util.Logger;

public class ErrorResponseListener implements Response.ErrorListener {
    final RequestSender owner;
    public String method;//标识哪个接口

    public ErrorResponseListener(RequestSender owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if(RequestSender.isNetworkError(volleyError)) {
            this.owner.postMessageWithDetail(method, "网络异常");
        }
        else {
            this.owner.postMessageWithDetail(method, "请求失败，请稍后尝试...");
        }
        Logger.error("报错", volleyError);
    }

}
