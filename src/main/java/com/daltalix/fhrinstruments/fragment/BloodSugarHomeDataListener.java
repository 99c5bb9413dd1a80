/*
 * Handles the reply to the blood sugar home screen's check for an existing record. Errors and
 * server message boxes are reported by posting a LabeledText on the event bus, not by a toast.
 * When data is present, it may call loadLatestData. An empty list marks the screen empty. A first
 * item with a blood_id gets an overwrite-or-discard dialog.
 */
package com.daltalix.fhrinstruments.fragment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.event.HideLoadingEvent;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.util.DensityUtil;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class BloodSugarHomeDataListener implements Response.Listener {
    final BloodSugarHomeFragment fragment;

    BloodSugarHomeDataListener(BloodSugarHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object response) {
        this.handleResult((Result) response);
    }

    public void handleResult(Result<SingleItemInfo> result) {
        MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
        if (DensityUtil.isInvalid(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText("数据异常"));
        } else if (DensityUtil.hasMsgbox(result)) {
            MyApp_.getInstance().eventBus.post(new LabeledText(result.msgbox));
        } else if (result.data != null) {
            // loadLatestData runs only while extraText is still empty, that is, before
            // BloodSugarSugarKnowListener has stored a non-empty text.
            if (TextUtils.isEmpty(this.fragment.extraText)) {
                this.fragment.loadLatestData();
            }

            // An empty list means there is no earlier record, so no dialog is shown.
            if (result.data.size() == 0) {
                this.fragment.activity.emptyHook();
                this.fragment.suppressed = true;
            } else {
                SingleItemInfo info = result.data.get(0);
                if (!TextUtils.isEmpty(info.blood_id)) {
                    // blood_id becomes the dialog's target request code, so the fragment's button
                    // callback receives the record id. For example, "42" gives request code 42,
                    // and a non-numeric id throws NumberFormatException.
                    this.fragment.dialog = SimpleDialogFragment.createBuilder(this.fragment.getActivity(), this.fragment.getChildFragmentManager()).setMessage(this.fragment.getOverwriteMessage()).setPositiveButtonText("覆盖").setNegativeButtonText("放弃存储").setTargetFragment(this.fragment, Integer.parseInt(info.blood_id)).setTag("custom-tag").show();
                }
            }
        }

    }
}
