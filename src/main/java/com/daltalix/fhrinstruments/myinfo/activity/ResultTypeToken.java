/*
 * Subclassing TypeToken captures the full generic type Result<UserInfo> so Gson can deserialize
 * into it. A plain Class literal would lose the UserInfo argument.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;

class ResultTypeToken extends TypeToken<Result<UserInfo>> {
  final EditDataActivity activity;

  ResultTypeToken(EditDataActivity activity) {
    super();
    this.activity = activity;
  }
}
