/*
 * A Gson TypeToken subclass that captures the generic type Result<PregnantFirst> at runtime, which
 * a plain class literal cannot express because of type erasure.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PregnantFirst;
import com.daltalix.fhrinstruments.bean.response.Result;

class FirstCheckPregnantTypeToken extends TypeToken<Result<PregnantFirst>> {
    final FirstCheckPreganatInformationActivity activity;

    FirstCheckPregnantTypeToken(FirstCheckPreganatInformationActivity activity) {
        this.activity = activity;
    }
}
