/*
 * Gson TypeToken subclass whose generic superclass records Result<MyMessageBean>. This lets Gson
 * parse a message-list response into that exact parameterized type.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.MyMessageBean;

class MyMessageListTypeToken
    extends TypeToken<Result<MyMessageBean>>
{

    final MyMessageListActivity activity;

    MyMessageListTypeToken(MyMessageListActivity activity) {
        super();
        this.activity = activity;
    }
}
