/*
 * getInstance_ builds a new instance on every call without caching; rebind swaps the stored
 * context and reruns the empty init_.
 */
package com.daltalix.fhrinstruments.service;

import android.content.Context;

public final class ApiService_ extends ApiService {
	private Context context_;

	private ApiService_(Context context) {
		context_ = context;
		init_();
	}

	public static ApiService_ getInstance_(Context context) {
		return new ApiService_(context);
	}

	private void init_() {
	}

	public void rebind(Context context) {
		context_ = context;
		init_();
	}
}
