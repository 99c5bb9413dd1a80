/*
 * Declares a Gson TypeToken subclass whose getType() returns Result<AppointOrder> with its type
 * argument intact.
 */
package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.AppointOrder;
import com.daltalix.fhrinstruments.bean.response.Result;

class AppointOrderResultTokenC extends com.google.gson.reflect.TypeToken<Result<AppointOrder>> {
	AppointOrderResultTokenC(ApiService apiService) {
		super();
	}
}
