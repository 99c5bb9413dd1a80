/*
 * Subclasses Gson's TypeToken so the generic type ResultNews<Integer> is kept at runtime for
 * parsing. It also holds the activity it was created for.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import com.daltalix.fhrinstruments.bean.response.ResultNews;

class MyGoldCoinTypeToken extends com.google.gson.reflect.TypeToken<ResultNews<Integer>>
{
  final MyGoldCoinActivity activity;

  MyGoldCoinTypeToken(MyGoldCoinActivity activity)
  {
    this.activity = activity;
  }
}
