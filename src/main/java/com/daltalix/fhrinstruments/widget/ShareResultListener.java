/*
 * Result listener for the share platform that shows a toast for cancel, success or error; on
 * success it also runs the dialog's action callback.
 */
package com.daltalix.fhrinstruments.widget;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.Logger;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener {
    final ShareDailog dialog;

    ShareResultListener(ShareDailog shareDailog) {
        this.dialog = shareDailog;
    }

    @Override // cn.sharesdk.framework.PlatformActionListener
    public void onCancel(Platform platform, int i) {
        MyApp_.getInstance().showToast("分享取消！");
    }

    @Override // cn.sharesdk.framework.PlatformActionListener
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        MyApp_.getInstance().showToast("分享成功！");
        Logger.debug("----------wx -----分享成功");
        // Only the success path notifies the ShareDailog callback; cancel and error end with a
        // toast.
        this.dialog.callback.onAction();
    }

    @Override // cn.sharesdk.framework.PlatformActionListener
    public void onError(Platform platform, int i, Throwable th) {
        // Logs the platform action code together with the throwable's text before the failure
        // toast.
        Logger.error("onError(Platform arg0, int arg1)  " + i + th.toString());
        MyApp_.getInstance().showToast("分享失败！");
    }
}
