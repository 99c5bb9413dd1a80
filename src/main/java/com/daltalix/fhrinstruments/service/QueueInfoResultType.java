/*
 * As a TypeToken subclass, it keeps Result<QueueInfo> readable at runtime, letting Gson fill typed
 * QueueInfo data; the constructor just keeps the ApiService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.QueueInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class QueueInfoResultType extends TypeToken<Result<QueueInfo>> {
    final ApiService service;

    QueueInfoResultType(ApiService service) {
        this.service = service;
    }
}
