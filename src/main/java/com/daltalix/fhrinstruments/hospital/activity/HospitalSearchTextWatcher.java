/*
 * Drives live search as the input changes. It cancels queued requests for the old text, then
 * searches the new text, or resets the results when the text is empty.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.Logger;

class HospitalSearchTextWatcher implements TextWatcher {
    final HospitalChooseSearchActivity activity;

    HospitalSearchTextWatcher(final HospitalChooseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // beforeTextChanged still holds the old content, which is why cancellation happens here
        // rather than after the change.
        Logger.error("beforeTextChanged-->" + s);
        // Cancel pending requests tagged with the previous search text
        if (!TextUtils.isEmpty(s.toString()))
            MyApp_.getInstance().requestQueue.cancelAll(s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.error("onTextChanged-->" + s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Logger.error("afterTextChanged-->" + s.toString());
        // Empty text hides the search icon, clears list choices and hides the error view, and no
        // request is sent.
        if (TextUtils.isEmpty(s)) {
            activity.searchIcon.setVisibility(View.GONE);
            activity.adapter.clearChoices();
            activity.hideError();
        } else {
            activity.searchIcon.setVisibility(View.VISIBLE);
            // Every non-empty edit starts a search. Typing "abc" issues three searches, and typing
            // "c" cancels requests tagged "ab".
            activity.searchHospital(s.toString());
        }
    }
}
