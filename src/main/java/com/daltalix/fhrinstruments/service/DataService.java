/*
 * getInstance forwards to ServiceSingleton.getInstance with the given context.
 */
package com.daltalix.fhrinstruments.service;

import android.content.Context;

/**
 * ApiService 的旧名，取到的是同一个单例
 */
public class DataService {

	public static ApiService getInstance(Context context) {
		return ServiceSingleton.getInstance(context);
	}
}
