package com.daltalix.fhrinstruments.myinfo.activity;

import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.DoctorRegistOrderInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class RegistListCallback extends PullRefreshResponseListener<Result<DoctorRegistOrderInfo>>
{
  final RegistListActivity activity;

  RegistListCallback(RegistListActivity paramRegistListActivity, boolean paramBoolean)
  {
    // The boolean passes to PullRefreshResponseListener unchanged.
    super(paramRegistListActivity, paramBoolean);
    this.activity = paramRegistListActivity;
  }

  @Override
  public void onSuccess(Result<DoctorRegistOrderInfo> paramResult)
  {
    // true replaces the whole list; paramResult.data must not be null.
    this.activity.adapter.setItems(paramResult.data, true);
  }
}
