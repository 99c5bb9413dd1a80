/*
 * Gson TypeToken subclass that captures the generic type Result<?> and also holds the diet record
 * activity passed in.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class RecordDietResultType extends TypeToken<Result<?>> {
        final RecordDietActivity activity;
        RecordDietResultType(RecordDietActivity  recordDietActivity){
            this.activity = recordDietActivity;
        }
    }
