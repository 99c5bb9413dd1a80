/*
 * Captures Result<Boolean> as a Gson TypeToken subclass, so the type argument can still be read at
 * run time.
 */
package com.daltalix.fhrinstruments.fragment;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class RecorderNewBooleanResultType extends TypeToken<Result<Boolean>> {

    private final RecorderNewFragment fragment;

    RecorderNewBooleanResultType(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }
}
