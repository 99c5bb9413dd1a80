/*
 * Handles the auto-login user-info reply: it casts the raw Volley payload to Result<UserInfo>,
 * clears stored user data when msg is 0, saves the first user and its hospital when msg is 1, then
 * reports auto-login as finished.
 */
package com.daltalix.fhrinstruments.service;

import com.android.volley.Response.Listener;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.PrefsUtils;

class UserInfoResponseListener implements Listener {
	final AutoLoginTask task;

	UserInfoResponseListener(AutoLoginTask task) {
		this.task = task;
	}

	@Override
	public void onResponse(Object response) {
		// Unchecked cast: the request must be parsed as Result<UserInfo>, or reading data.get(0)
		// as UserInfo later fails with ClassCastException.
		handleUserResponse((Result<UserInfo>) response);
	}

	public void handleUserResponse(Result<UserInfo> response) {
		// A null response skips everything, including onAutoLoginFinished.
		if (response != null) {
			// msg 0: reset the stored user data
			if (response.msg == 0) {
				PrefsUtils.putInt(task.loginService.getApplicationContext(), "uid", 0);
				PrefsUtils.putString(task.loginService.getApplicationContext(), "userInfo", "");
				DensityUtil.setUserHospital(task.loginService.getApplicationContext(), "0", 0);
				MyApp_.getInstance().clearUserInfo();
			}

			// When msg is 1, data must not be null; only the first element is used, and an empty
			// list saves nothing.
			if (response.msg == 1 && !response.data.isEmpty()) {
				UserInfo userInfo = response.data.get(0);
				if (userInfo != null) {
					MyApp_.getInstance().saveUserInfo(userInfo);
					DensityUtil.setUserHospital(task.loginService.getApplicationContext(), userInfo.id + "", userInfo.hospitalId);
				}
			}
			// Runs for every non-null response, including msg values other than 0 and 1.
			MyApp_.getInstance().onAutoLoginFinished();
		}
	}
}
