/*
 * Handles the registration list's pull-refresh response by replacing every row in the activity's
 * adapter with the returned data.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class RegistListCallback extends PullRefreshResponseListener<Result<DoctorRegistOrderInfo>>
{
  /**
   * Gives onSuccess access to the activity's adapter.
   */
  final RegistListActivity activity;

  RegistListCallback(RegistListActivity activity, boolean finishOnResponse)
  {
    // Both arguments go unchanged to PullRefreshResponseListener.
    super(activity, finishOnResponse);
    this.activity = activity;
  }

  @Override
  public void onSuccess(Result<DoctorRegistOrderInfo> result)
  {
    // true replaces the whole list; result.data must not be null.
    this.activity.adapter.setItems(result.data, true);
  }
}
