// Stand-in for com.easemob.EMCallBack (Easemob chat SDK, a service that can't be had here).
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
