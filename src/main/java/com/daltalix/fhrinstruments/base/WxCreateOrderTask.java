/*
 * AsyncTask that creates a payment order on the app server and then starts WeChat payment.
 * onPreExecute posts ShowLoadingEvent, and doInBackground blocks on a Volley RequestFuture for the
 * order request. onPostExecute hides loading and either sends a pay request built from the first
 * returned order or shows a toast.
 */
package com.daltalix.fhrinstruments.base;

import android.os.AsyncTask;

import com.android.volley.toolbox.GsonListRequest;
import com.android.volley.toolbox.RequestFuture;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.bean.request.OrderAddReq;
import com.daltalix.fhrinstruments.bean.response.OrderAddResp;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.events.HideLoadingEvent;
import com.daltalix.fhrinstruments.events.ShowLoadingEvent;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.concurrent.ExecutionException;

class WxCreateOrderTask extends AsyncTask<Void, Void, Result<OrderAddResp>> {
    final WxPayActivity activity;

    WxCreateOrderTask(WxPayActivity activity) {
        this.activity = activity;
    }

    protected Result<OrderAddResp> fetchOrder(Void... params) {
        // The future serves as both the success and the error listener, so get() blocks this
        // worker thread until Volley delivers either outcome.
        RequestFuture<Result<OrderAddResp>> future = RequestFuture.newFuture();
        OrderAddReq req = new OrderAddReq(activity.getPayInfo().out_trade_no,
                "" + activity.getPayInfo().total_fee, activity.getPayInfo().payType);
        GsonListRequest fhrDataRevertedRequest =
                new GsonListRequest<>(ApiRequests.sendRequestWithFlag(true, req), new OrderAddTypeToken(this).getType(),
                        future, future, true);
        // Tags the request with the request class name, so requests of this kind can be cancelled
        // by that tag.
        fhrDataRevertedRequest.setTag(req.getClass().getName());
        MyApp_.getInstance().addToRequestQueue(fhrDataRevertedRequest);
        try {
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // An interrupt or a request error returns null, and handleOrderResult reports that as a
        // failed submission.
        return null;
    }

    @Override
    protected void onPreExecute() {
        MyApp_.getInstance().eventBus.post(new ShowLoadingEvent());
    }

    protected void handleOrderResult(Result<OrderAddResp> result) {
        MyApp_.getInstance().eventBus.post(new HideLoadingEvent());

        if (result == null) {
            MyApp_.getInstance().showToast("订单提交异常");
        } else if (result.msg == 1 && !result.data.isEmpty()) {
            // Creates and registers the WeChat API for the pay info's app id before sending, and
            // keeps it on the activity.
            activity.wxApi = WXAPIFactory.createWXAPI(activity, activity.getPayInfo().app_id);
            activity.wxApi.registerApp(activity.getPayInfo().app_id);
            activity.wxApi.sendReq(activity.buildPayReq(result.data.get(0)));
        } else {
            MyApp_.getInstance().showToast(result.msgbox);
        }
    }

    @Override
    protected Result<OrderAddResp> doInBackground(Void... params) {
        return fetchOrder(params);
    }

    @Override
    protected void onPostExecute(Result<OrderAddResp> result) {
        handleOrderResult(result);
    }

    @Override
    protected void onCancelled() { }
}
