package com.daltalix.fhrinstruments.fragment;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.LipidHistory;
import com.daltalix.fhrinstruments.bean.response.Result;

/**
 * Captures the full generic type Result<LipidHistory> as a Gson TypeToken, keeping the type
 * argument that erasure drops, for parsing lipid history responses.
 */
class LipidHistoryTypeToken extends TypeToken<Result<LipidHistory>> {
    final LipidRecordFragment fragment;

    LipidHistoryTypeToken(LipidRecordFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
