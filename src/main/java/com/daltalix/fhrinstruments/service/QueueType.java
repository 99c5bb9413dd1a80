/*
 * Captures Result<QueueInfo> as a Gson TypeToken subclass, so the full generic type survives
 * erasure for JSON parsing.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.QueueInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class QueueType extends TypeToken<Result<QueueInfo>> {
	final ApiService owner;

	QueueType(ApiService owner) {
		this.owner = owner;
	}
}
