/*
 * Captures Result<HomeInfoV4> as a Gson TypeToken subclass, so its generic type survives erasure
 * when JSON is parsed into it.
 */
package com.daltalix.fhrinstruments.fragment;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.HomeInfoV4;
import com.daltalix.fhrinstruments.bean.response.Result;

class HomeInfoTypeToken extends TypeToken<Result<HomeInfoV4>> {
    final AngelDoctorFragment fragment;

    HomeInfoTypeToken(AngelDoctorFragment f) {
        fragment = f;
    }
}
