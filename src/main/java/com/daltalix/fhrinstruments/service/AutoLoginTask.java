/*
 * Restores the signed-in user on a background thread, then refreshes it from the server on the
 * main thread. doInBackground reads the encrypted user record from preferences, decrypts and
 * parses it, stores it on the app singleton and returns its id. If nothing is cached or any step
 * throws, it returns 0 instead. onPostExecute falls back to the stored uid, then either queues a
 * user-info request or clears the user info.
 */
package com.daltalix.fhrinstruments.service;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.volley.toolbox.GsonListRequest;
import com.google.gson.Gson;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.api.ApiRequests;
import com.daltalix.fhrinstruments.api.CipherUtil;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.util.PrefsUtils;

/**
 * 自动登录任务。
 */
class AutoLoginTask extends AsyncTask<Void, Void, Integer> {

    final AutoLoginService loginService;

    AutoLoginTask(AutoLoginService loginService) {
        this.loginService = loginService;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Stays 0 unless the whole read, decrypt, parse and save chain reaches its end, so a
        // failure at any step reads as not logged in.
        int uid = 0;

        // 读取缓存中存储的用户信息
        try {
            // 从sp中加载密文的用户信息
            String encryptUserInfoCache = PrefsUtils.getString(loginService.getApplicationContext(), "userInfo");
            if (!TextUtils.isEmpty(encryptUserInfoCache)) {
                // 解密
                String decrypt = CipherUtil.decrypt(encryptUserInfoCache, "CHANGEME");
                // 解析JSON
                Gson gson = new Gson();
                UserInfo userInfo = gson.fromJson(decrypt, UserInfo.class);
                // 更新用户信息
                MyApp_.getInstance().saveUserInfo(userInfo);
                // 存入uid
                uid = userInfo.id;
            }
        } catch (Exception e) {
            Logger.error("\u81ea\u52a8\u767b\u5f55\u62a5\u9519", e);
        }

        return uid;
    }

    @Override
    protected void onPostExecute(Integer uid) {
        // 未登录
        if (0 == uid) {
            // Used only when no cached record was restored; a stored -1 ends up in the same branch
            // as 0 below.
            uid = PrefsUtils.getInt(loginService.getApplicationContext(), "uid");
        }
        // 访问后端，重新读取登录信息
        if (0 != uid && -1 != uid) {
            // The response type comes from a TypeToken subclass, and both listeners are built on
            // this task.
            GsonListRequest getUserInfoRequest = new GsonListRequest<>(
                    ApiRequests.getUserInfo(uid),
                    new UserInfoResultTypeB(this).getType(),
                    new UserInfoResponseListener(this), new HideLoadingErrorListener(this),
                    true
            );
            MyApp_.getInstance().requestQueue.add(getUserInfoRequest);
        }
        // 已登出，就不执行自动登录
        else {
            // Reached for uid 0 or -1.
            MyApp_.getInstance().clearUserInfo();
        }
    }

}
