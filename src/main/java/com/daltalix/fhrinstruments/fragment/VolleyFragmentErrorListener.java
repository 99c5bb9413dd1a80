/*
 * Network-failure handler for a VolleyFragment: it logs the error, posts a blank LabeledText on
 * the event bus and asks the fragment to reloadData.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.util.Logger;

public class VolleyFragmentErrorListener implements Response.ErrorListener {
    final VolleyFragment fragment;

    public VolleyFragmentErrorListener(VolleyFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error("请求报错", error);
        MyApp_.getInstance().eventBus.post(new LabeledText());
        fragment.reloadData();
    }
}
