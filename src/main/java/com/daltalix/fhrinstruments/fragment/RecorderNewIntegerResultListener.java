/*
 * Handles the integer reply to a RecorderNewFragment request. When msg is 1 and the data list is
 * non-empty, its first value becomes the fragment's requestId.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;

class RecorderNewIntegerResultListener implements Response.Listener {

    private final RecorderNewFragment fragment;

    RecorderNewIntegerResultListener(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object obj) {
        handleIntegerResult((Result) obj);
    }

    public void handleIntegerResult(Result<Integer> result) {
        if (result != null && result.data != null && result.msg == 1 && result.data.size() > 0) {
            fragment.requestId = result.data.get(0).intValue();
            // A requestId of -1 closes the host activity and shows a toast. Any other value is
            // simply kept.
            if (fragment.requestId == -1) {
                fragment.hostActivity.finish();
                MyApp_.getInstance().showToast("\u5F53\u524D\u4E0D\u5728\u670D\u52A1\u65F6\u95F4");
            }
        }
    }
}
