/*
 * Gson type token for Result<Recorders>, like ApiRecordersResultType. Its back-reference is the
 * creating UpLoadHeartRateService rather than an ApiService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.Result;

class RecordersResultType extends TypeToken<Result<Recorders>> {
    final UpLoadHeartRateService service;
	RecordersResultType(UpLoadHeartRateService service) {
        this.service = service;
    }
}
