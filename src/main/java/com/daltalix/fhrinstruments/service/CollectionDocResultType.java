/*
 * Subclassing Gson's TypeToken captures Result<CollectionDocInfo> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.CollectionDocInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class CollectionDocResultType extends TypeToken<Result<CollectionDocInfo>> {
    final DataService service;

    CollectionDocResultType(DataService service) {
        this.service = service;
    }
}
