/*
 * Volley success handler that logs the JSON, posts ResponseEvent for every response and, for URLs
 * containing "offlineSign", shows a toast chosen by the flag field.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.ResponseEvent;
import com.daltalix.fhrinstruments.util.Logger;

import org.json.JSONObject;

class SignSuccessListener implements Response.Listener<JSONObject> {
    final CommentWebActivity activity;
    final String url;

    SignSuccessListener(CommentWebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(JSONObject json) {
        // A null body logs only the arrow prefix instead of throwing.
        Logger.debug("--->" + (json == null ? "" : json.toString()));
        MyApp_.getInstance().eventBus.post(new ResponseEvent());
        // The toast is skipped for a null body even on an offlineSign URL.
        if (url.contains("offlineSign") && json != null) {
            // optInt returns 0 for a missing or non-numeric flag, so only an explicit 1 shows the
            // success toast.
            if (json.optInt("flag") == 1) {
                // With null as the default, a missing message picks the shorter toast; a present
                // one is added on a second line.
                String courseName = json.optString("message", null);
                MyApp_.getInstance().showToast(courseName == null ? "您已签到成功！" : "您已签到成功！\n课程名称：" + courseName);
            } else {
                MyApp_.getInstance().showToast("签到失败");
            }
        }
    }
}
