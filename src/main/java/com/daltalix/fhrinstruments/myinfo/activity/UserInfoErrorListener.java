/*
 * On any Volley error, posts a new NetworkLoadingRunnable to the app's main handler, the same step
 * UserInfoResponseListener takes first. The error itself is never inspected.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.tasks.NetworkLoadingRunnable;

class UserInfoErrorListener implements ErrorListener {
  final EditDataActivity activity;

  UserInfoErrorListener(EditDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    MyApp_.getInstance().mainHandler.post(new NetworkLoadingRunnable());
  }
}
