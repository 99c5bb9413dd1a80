/*
 * Handles the reply to deleting one past form. It posts one bus event, checked in this order: an
 * error, then a server message box, then plain completion. Only a completion with msg 1 removes
 * the form at the captured index. The fragment then shows its empty state or refreshes the
 * adapter.
 */
package com.daltalix.fhrinstruments.fragment;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.event.RequestDoneEvent;
import com.daltalix.fhrinstruments.util.DensityUtil;

class FormPastDeleteListener implements Response.Listener {
    final FragmentFormPast fragment;
    final int position;

    FormPastDeleteListener(FragmentFormPast _fragment, int p) {
        fragment = _fragment;
        position = p;
    }

    @Override
    public void onResponse(Object t) {
        handleResult((Result)t);
    }

    public void handleResult(Result<?> result) {
        if (DensityUtil.isError(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText());
        } else if (DensityUtil.hasMsgBox(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        } else {
            MyApp_.getInstance().eventBus.post(new RequestDoneEvent());
            if (result.msg == 1) {
                fragment.forms.remove(position);

                // When the last form goes, for example 1 form becoming 0, the empty state is shown
                // instead of an adapter refresh.
                if (fragment.forms != null && fragment.forms.size() == 0) {
                    fragment.showEmptyState();
                } else {
                    fragment.formAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
