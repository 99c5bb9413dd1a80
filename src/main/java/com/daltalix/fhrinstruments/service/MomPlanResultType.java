/*
 * Subclassing Gson's TypeToken captures Result<MomPlan> as a generic type for deserialization; the
 * constructor stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.MomPlan;
import com.daltalix.fhrinstruments.bean.response.Result;

class MomPlanResultType extends TypeToken<Result<MomPlan>> {
    final DataService service;

    MomPlanResultType(DataService service) {
        this.service = service;
    }
}
