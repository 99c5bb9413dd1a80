/*
 * Declares a Gson TypeToken subclass that keeps the generic type Result<PayInfo> available at
 * runtime.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.PayInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class PayInfoResultTokenB extends com.google.gson.reflect.TypeToken<Result<PayInfo>> {
	PayInfoResultTokenB(ApiService apiService) {
		super();
	}
}
