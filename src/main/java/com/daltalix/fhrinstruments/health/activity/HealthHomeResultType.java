/*
 * Gson TypeToken subclass that captures the generic type Result<?>, so it is kept at runtime for
 * Gson to use.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

     class HealthHomeResultType extends TypeToken<Result<?>> {
        final HealthHomeActivity activity;
        HealthHomeResultType(HealthHomeActivity health){
            this.activity = health;
        }
    }
