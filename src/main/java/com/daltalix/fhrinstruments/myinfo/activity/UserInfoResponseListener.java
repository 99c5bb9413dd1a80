/*
 * Applies a fetched user profile. It posts NetworkLoadingRunnable to the main handler, then, when
 * msg is 1 and data is non-empty, saves the first UserInfo in the app and loads its user_img into
 * civAvatar.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import com.android.volley.Response.Listener;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.tasks.NetworkLoadingRunnable;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
class UserInfoResponseListener implements Listener {
  final EditDataActivity activity;

  UserInfoResponseListener(EditDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Object response) {
    // The cast is unchecked, so the request must deliver a Result<UserInfo>.
    updateUserInfo((Result<UserInfo>) response);
  }

  public void updateUserInfo(Result<UserInfo> result) {
    // This is posted before any check, so it runs for every response, including a null result or
    // one whose msg is not 1.
    MyApp_.getInstance().mainHandler.post(new NetworkLoadingRunnable());
    if (result != null && result.msg == 1) {
      if (result.data != null && !result.data.isEmpty()) {
        UserInfo info = result.data.get(0);
        // After saving, the avatar is loaded with defud_head shown while loading, when user_img is
        // empty and when loading fails. The image is cached both in memory and on disk.
        MyApp_.getInstance().saveUserInfo(info);
        // 更新个人头像
        ImageLoader.getInstance().displayImage(info.user_img, activity.civAvatar,
            new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true)
                .showImageForEmptyUri(R.drawable.defud_head).showImageOnFail(R.drawable.defud_head)
                .showImageOnLoading(R.drawable.defud_head).build());
      }
    }
  }
}
