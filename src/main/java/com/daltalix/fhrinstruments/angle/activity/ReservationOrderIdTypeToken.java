/*
 * Subclasses Gson's TypeToken so that the full generic type Result<ReservationOrderId> stays
 * available at runtime for parsing a response.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.ReservationOrderId;
import com.daltalix.fhrinstruments.bean.response.Result;

class ReservationOrderIdTypeToken extends TypeToken<Result<ReservationOrderId>> {
	final PrivatePayActivity activity;

	ReservationOrderIdTypeToken(PrivatePayActivity activity) {
		this.activity = activity;
	}
}
