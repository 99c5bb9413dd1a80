/*
 * A Gson TypeToken subclass that captures Result<FirstCheckThirdInfo> at runtime, which a plain
 * class literal cannot express because of type erasure.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FirstCheckThirdInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class FirstCheckThirdInfoTypeToken extends TypeToken<Result<FirstCheckThirdInfo>> {
    final FirstCheckHealtyActivity activity;

    FirstCheckThirdInfoTypeToken(FirstCheckHealtyActivity activity) {
        this.activity = activity;
    }
}
