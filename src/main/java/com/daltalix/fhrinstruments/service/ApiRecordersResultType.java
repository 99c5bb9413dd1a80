/*
 * Gson type token for Result<Recorders>, so Gson builds a typed Recorders payload rather than a
 * generic map. owner keeps the creating ApiService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.bean.response.Result;

class ApiRecordersResultType extends TypeToken<Result<Recorders>> {
    final ApiService owner;
    ApiRecordersResultType(ApiService owner) {
        this.owner = owner;
    }
}
