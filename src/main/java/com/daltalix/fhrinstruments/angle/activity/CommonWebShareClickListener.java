/*
 * On click, shows the activity's share dialog only when shareBean has a title; otherwise it shows
 * a failure toast instead.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.text.TextUtils;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;

class CommonWebShareClickListener implements View.OnClickListener {

    final CommonWebActivity activity;


    /**
     * Constructor
     */
    CommonWebShareClickListener(CommonWebActivity arch) {
        activity = arch;
    }


    /**
     * OnClick event listener
     */
    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats null and "" alike; shareBean itself must be non-null.
        if (TextUtils.isEmpty(activity.shareBean.title)) {
            MyApp_.getInstance().showToast("分享失败，请重试");
        } else {
            activity.showShareDialog();
        }
    }
}
