/*
 * Abstract request layer: subclasses implement the seven abstract calls. The concrete methods
 * either attach a fresh VolleyListener and VolleyErrorListener pair or forward their argument
 * unchanged. Extending DataService also makes its static getInstance reachable through this class.
 */
package com.daltalix.fhrinstruments.service;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.tool.VolleyErrorListener;
import com.android.volley.tool.VolleyListener;
import com.daltalix.fhrinstruments.bean.request.RequestInfo;
import com.daltalix.fhrinstruments.bean.response.QueueInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UrineCheckTimeInfo;
import com.daltalix.fhrinstruments.bean.response.UrineInfo;

/**
 * 远程监护等旧页面使用的接口名，实际请求由 ApiService 发出，结果按方法名经 eventBus 返回
 */
public abstract class ConsumerService extends DataService {

	/**
	 * requestQueue passes needLoading through untouched, and its type argument arrives here as
	 * isUseCommonRegister.
	 */
	public abstract void getQueueInfo(int scheduleId, int isUseCommonRegister, boolean needLoading, Listener<Result<QueueInfo>> listener, ErrorListener errorListener);

	public abstract void getUrineCheckTimeById(int pregnantId, Listener<Result<UrineCheckTimeInfo>> listener, ErrorListener errorListener);

	public abstract void fetchData(RequestInfo param);

	public abstract void getWeightDetail(int type);

	public abstract void getHeightJs(int state);

	public abstract void submitRequest(RequestInfo param);

	public abstract void addUrineData(UrineInfo info);

	/**
	 * 排队信息，结果为 get_queue
	 */
	public void requestQueue(int id, int type, boolean needLoading) {
		// A new listener pair is made per call, so separate requests never share listener objects.
		getQueueInfo(id, type, needLoading, new VolleyListener<Result<QueueInfo>>("get_queue", false, false), new VolleyErrorListener());
	}

	/**
	 * 尿检时间段，结果为 get_urine_check_time
	 */
	public void getUrineCheckTime(int pregnantId) {
		getUrineCheckTimeById(pregnantId, new VolleyListener<Result<UrineCheckTimeInfo>>("get_urine_check_time", false, false), new VolleyErrorListener());
	}

	/**
	 * These three only forward, so overriding fetchData, getHeightJs or submitRequest changes them
	 * too.
	 */
	public void requestWeightList(RequestInfo param) {
		fetchData(param);
	}

	public void requestByType(int state) {
		getHeightJs(state);
	}

	public void submit(RequestInfo param) {
		submitRequest(param);
	}
}
