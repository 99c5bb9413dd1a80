/*
 * Bound service that posts test commands and live heart-rate values as JSON to a remote receiver
 * through the app's Volley queue. setRequest must be called first, because startTest, stopTest,
 * retest and sendHeartRate all overwrite cmd_type and value on the stored request and then pass it
 * to sendRequest. Every post is tagged "heartRate", which is what lets onUnbind cancel them.
 */
package com.daltalix.fhrinstruments.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.Request;
import com.android.volley.toolbox.GsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.request.RemoteReq;
import com.daltalix.fhrinstruments.util.Logger;

/**
 * 实时传输数据到远程接收端
 */
public class RealtimeService extends Service {

    private IBinder binder = new RealtimeBinder(this);
    /**
     * One request object shared by all commands; each command overwrites its cmd_type and value
     * before posting.
     */
    private RemoteReq<RemoteReq.RemoteValue> request;
    private String url;

    public RealtimeService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 设置远程接收端地址
     */
    public void setRequest(RemoteReq<RemoteReq.RemoteValue> request,String url) {
        this.request = request;
        this.url = url;
    }

    /**
     * 开始测试
     */
    public void startTest(){
        // Throws NullPointerException if setRequest has not supplied a request yet.
        request.cmd_type = "start_test";
        // A fresh empty value replaces any heart-rate payload left by an earlier sendHeartRate
        // call.
        request.value = new RemoteReq.RemoteValue();
        sendRequest(request,url);
    }

    /**
     * 停止测试
     */
    public void stopTest(){
        request.cmd_type = "stop_test";
        request.value = new RemoteReq.RemoteValue();
        sendRequest(request,url);

    }

    /**
     * 重新测试
     */
    public void retest(){
        request.cmd_type = "retest";
        request.value = new RemoteReq.RemoteValue();
        sendRequest(request,url);
    }

    /**
     * 传输实时数据到远程服务端
     */
    public void sendHeartRate(RemoteReq.RemoteValue value) {
        request.cmd_type = "heart_rate";
        request.value = value;
        sendRequest(request,url);
    }

    /**
     * The body is turned into JSON here, so later edits to the shared request don't change this
     * post, and both listeners get a copy made from that same JSON.
     */
    private void sendRequest(RemoteReq<RemoteReq.RemoteValue> request ,String url){
        Logger.debug("---url -----url"+url);
        String json = new Gson().toJson(request);
        RemoteReq<RemoteReq.RemoteValue> sent = new Gson().fromJson(json,
                new TypeToken<RemoteReq<RemoteReq.RemoteValue>>(){}.getType());
        GsonObjectRequest dataObjectRequest = new GsonObjectRequest(Request.Method.POST,
                url,json
                , new RemoteResponseListener(this,sent)
                , new RemoteErrorListener(this,sent));
        dataObjectRequest.setTag("heartRate");
        MyApp_.getInstance().addToRequestQueue(dataObjectRequest);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Cancels every request tagged "heartRate" in the shared queue, whether queued or in
        // flight, including any added elsewhere in the app with that tag.
        MyApp_.getInstance().requestQueue.cancelAll("heartRate");
        return super.onUnbind(intent);
    }
}
