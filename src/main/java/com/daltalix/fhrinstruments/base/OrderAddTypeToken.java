/*
 * Gson TypeToken whose getType() yields Result<OrderAddResp>, which lets the order-creation
 * request parse its JSON into that generic type.
 */
package com.daltalix.fhrinstruments.base;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.OrderAddResp;
import com.daltalix.fhrinstruments.bean.response.Result;

class OrderAddTypeToken extends TypeToken<Result<OrderAddResp>> {
    final WxCreateOrderTask task;

    OrderAddTypeToken(WxCreateOrderTask wxCreateOrderTask) {
        task = wxCreateOrderTask;
    }
}
