/*
 * Subclassing Gson's TypeToken captures Result<SingleItemInfo> as a generic type for
 * deserialization; the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;

class SingleItemResultTypeA extends TypeToken<Result<SingleItemInfo>> {
    final DataService service;

    SingleItemResultTypeA(DataService service) {
        this.service = service;
    }
}
