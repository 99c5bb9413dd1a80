/*
 * Captures the full generic type Result<LipidDetail> as a Gson TypeToken, keeping the type
 * argument that erasure drops, so lipid detail responses parse into typed data.
 */
package com.daltalix.fhrinstruments.fragment;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.LipidDetail;
import com.daltalix.fhrinstruments.bean.response.Result;

class LipidDetailTypeToken extends TypeToken<Result<LipidDetail>> {
    final LipidRecordChildFragment fragment;

    LipidDetailTypeToken(LipidRecordChildFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
