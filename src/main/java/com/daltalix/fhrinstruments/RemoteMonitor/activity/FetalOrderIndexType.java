/*
 * Subclasses Gson's TypeToken so the full generic type Result<FetalOrderIndex> survives erasure
 * and can be given to Gson when parsing the fetal order index response.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FetalOrderIndex;
import com.daltalix.fhrinstruments.bean.response.Result;

class FetalOrderIndexType extends TypeToken<Result<FetalOrderIndex>> {
    final FetalMoniterIndexActivity activity;

    FetalOrderIndexType(FetalMoniterIndexActivity fetalmoniteractivity) {
        super();
        activity = fetalmoniteractivity;

    }
}
