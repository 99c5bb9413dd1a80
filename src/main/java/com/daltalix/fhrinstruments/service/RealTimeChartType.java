/*
 * Captures Result<RealTimeChart> as a Gson TypeToken subclass, so the parameterized type survives
 * erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.RealTimeChart;
import com.daltalix.fhrinstruments.bean.response.Result;

class RealTimeChartType extends TypeToken<Result<RealTimeChart>> {
	final ApiService owner;

	RealTimeChartType(ApiService owner) {
		this.owner = owner;
	}
}
