/*
 * Success listener that expects every response to be a Result: msg equal to 1 counts as success,
 * any other value or a null response as failure, and screens learn of both only through event bus
 * posts.
 */
package com.android.volley.tool;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.model.FlaggedText;
import com.daltalix.fhrinstruments.model.LabeledText;

/**
 * 把返回的 Result 以 method 为名发到 eventBus；失败发 LabeledText(method)，showError 为 false 时也发 Result
 */
public class VolleyListener<T> implements Response.Listener<T> {

	public String method;
	/** 成功时提示服务端的 msgbox */
	boolean showSuccess = false;
	/** 失败时提示服务端的 msgbox；否则由页面的 onResult 处理失败 */
	boolean showError = true;

	public VolleyListener() {
	}

	public VolleyListener(String method) {
		this.method = method;
	}

	public VolleyListener(String method, boolean showSuccess) {
		this.method = method;
		this.showSuccess = showSuccess;
	}

	public VolleyListener(boolean showSuccess, boolean showError) {
		this.showSuccess = showSuccess;
		this.showError = showError;
	}

	public VolleyListener(String method, boolean showSuccess, boolean showError) {
		this.method = method;
		this.showSuccess = showSuccess;
		this.showError = showError;
	}

	@Override
	public void onResponse(T response) {
		// Responses must be Result instances, or this cast throws.
		Result<?> result = (Result<?>) response;
		if (result == null || result.msg != 1) {
			LabeledText failure = new LabeledText(method);
			if (showError && result != null) {
				failure.setDescription(result.msgbox);
			}
			MyApp_.getInstance().eventBus.post(failure);
			// A null response, or showError true, stops here after the failure post; with
			// showError false a failed Result carries on to onSuccess, e.g. msg 0 still reaches
			// subscribers tagged with method.
			if (showError || result == null) {
				return;
			}
		} else if (showSuccess) {
			MyApp_.getInstance().eventBus.post(new FlaggedText(result.msgbox));
		}
		// Without a method the Result keeps whatever method it already had.
		if (method != null) {
			result.method = method;
		}
		onSuccess(response);
	}

	/** 成功时调用；默认发到 eventBus */
	public void onSuccess(T response) {
		MyApp_.getInstance().eventBus.post(response);
	}
}
