/*
 * Subclassing Gson's TypeToken captures Result<ReportInfo> as a generic type for deserialization;
 * the constructor stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.ReportInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class ReportResultType extends TypeToken<Result<ReportInfo>> {
    final DataService service;

    ReportResultType(DataService service) {
        this.service = service;
    }
}
