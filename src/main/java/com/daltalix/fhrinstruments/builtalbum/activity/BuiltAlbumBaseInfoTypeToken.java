/*
 * A Gson TypeToken subclass that captures the generic type Result<PregnantSecond> at runtime,
 * which a plain class literal cannot carry because of type erasure.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PregnantSecond;
import com.daltalix.fhrinstruments.bean.response.Result;

class BuiltAlbumBaseInfoTypeToken extends TypeToken<Result<PregnantSecond>> {
    final BuiltAlbumBaseInformationActivity activity;

    BuiltAlbumBaseInfoTypeToken(BuiltAlbumBaseInformationActivity activity) {
        this.activity = activity;
    }
}
