/*
 * Handles the Volley response to a save. When the first returned record is non-null, it stores the
 * activity's currentUser in the app, broadcasts the "refreshs" action and refills the form.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.util.Logger;

class SaveUserInfoListener implements Listener {
  final EditDataActivity activity;

  SaveUserInfoListener(EditDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Object response) {
    // The cast is unchecked, so the request must deliver a Result<UserInfo>.
    handleSaveResult((Result<UserInfo>) response);
  }

  /**
   * 保存个人信息的结果
   */
  public void handleSaveResult(Result<UserInfo> result) {
    if (result != null) {
      // A null result, null or empty data, or a null first record skips the save, the broadcast
      // and the refill.
      if (result.data != null && !result.data.isEmpty()) {
        Logger.debug("-------->" + result.data.get(0).getClass().getName());
        UserInfo info = result.data.get(0);
        if (info != null) {
          // The returned record only decides whether this step runs. What gets saved is
          // activity.currentUser, not info.
          MyApp_.getInstance().saveUserInfo(activity.currentUser);
          activity.sendBroadcast(new Intent("refreshs"));
          // 重新加载个人信息
          activity.fillForm();
        }
      }
    }
  }
}
