package com.daltalix.fhrinstruments.service;

import com.daltalix.fhrinstruments.bean.response.ReservationOrderId;
import com.daltalix.fhrinstruments.bean.response.Result;

/**
 * Subclassing TypeToken keeps the full Result<ReservationOrderId> type at runtime for Gson.
 */
class ReservationOrderIdResultToken extends com.google.gson.reflect.TypeToken<Result<ReservationOrderId>> {
	ReservationOrderIdResultToken(ApiService apiService) {
		super();
	}
}
