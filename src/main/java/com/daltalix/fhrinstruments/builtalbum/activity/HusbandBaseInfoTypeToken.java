/*
 * A Gson TypeToken subclass that captures the generic type Result<HasbandSecond> at runtime, which
 * a plain class literal cannot express because of erasure.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HasbandSecond;
import com.daltalix.fhrinstruments.bean.response.Result;

class HusbandBaseInfoTypeToken extends TypeToken<Result<HasbandSecond>> {
    final HusbandBaseInformationActivity activity;

    HusbandBaseInfoTypeToken(HusbandBaseInformationActivity activity) {
        this.activity = activity;
    }
}
