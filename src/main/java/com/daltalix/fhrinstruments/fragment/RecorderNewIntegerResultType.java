/*
 * Captures Result<Integer> as a Gson TypeToken subclass, so the type argument can still be read at
 * run time.
 */
package com.daltalix.fhrinstruments.fragment;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class RecorderNewIntegerResultType extends TypeToken<Result<Integer>> {

    private final RecorderNewFragment fragment;

    RecorderNewIntegerResultType(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }
}
