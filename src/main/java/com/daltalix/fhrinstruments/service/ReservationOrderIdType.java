/*
 * Captures Result<ReservationOrderId> as a Gson TypeToken subclass, so the full parameterized type
 * survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.ReservationOrderId;
import com.daltalix.fhrinstruments.bean.response.Result;

class ReservationOrderIdType extends TypeToken<Result<ReservationOrderId>> {
	final ApiService owner;

	ReservationOrderIdType(ApiService owner) {
		this.owner = owner;
	}
}
