/*
 * Captures Result<ElectrocardioDeviceInfo> as a Gson TypeToken subclass, so the full parameterized
 * type survives erasure when JSON is parsed.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.ElectrocardioDeviceInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class ElectrocardioDeviceType extends TypeToken<Result<ElectrocardioDeviceInfo>> {
	final ApiService owner;

	ElectrocardioDeviceType(ApiService owner) {
		this.owner = owner;
	}
}
