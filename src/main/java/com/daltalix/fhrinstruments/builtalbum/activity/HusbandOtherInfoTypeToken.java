/*
 * A Gson TypeToken subclass that captures Result<PregnantSecond> at runtime, for the reply to the
 * husband submit request sent by HusbandOtherInformationActivity.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PregnantSecond;
import com.daltalix.fhrinstruments.bean.response.Result;

class HusbandOtherInfoTypeToken extends TypeToken<Result<PregnantSecond>> {
    final HusbandOtherInformationActivity activity;

    HusbandOtherInfoTypeToken(HusbandOtherInformationActivity activity) {
        this.activity = activity;
    }
}
