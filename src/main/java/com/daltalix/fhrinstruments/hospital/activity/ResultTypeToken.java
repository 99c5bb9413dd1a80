/*
 * Subclassing Gson's TypeToken keeps the generic type Result<?> available at runtime for
 * deserialising.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;

class ResultTypeToken extends TypeToken<Result<?>>
{
    final ReportsActivity activity;

    ResultTypeToken(ReportsActivity activity)
    {
        this.activity = activity;
    }
}
