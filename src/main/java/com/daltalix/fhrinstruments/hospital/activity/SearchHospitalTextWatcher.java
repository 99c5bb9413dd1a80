/*
 * Drives live hospital search from the input. Each edit cancels queued requests tagged with the
 * old text. Empty text then hides the search button and clears the results; any other text shows
 * the button and searches again.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.Logger;

class SearchHospitalTextWatcher implements TextWatcher {

    final SearchHospitalOrServiceActivity activity;

    SearchHospitalTextWatcher(SearchHospitalOrServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int i, int j, int k) {
        Logger.error("beforeTextChanged-->" + text);
        if (!TextUtils.isEmpty(text.toString())) {
            // Volley's cancelAll with an object tag drops queued requests that carry that tag;
            // empty old text is skipped.
            MyApp_.getInstance().requestQueue.cancelAll(text.toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int i, int j, int k) {
        Logger.error("onTextChanged-->" + text);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Logger.error("afterTextChanged-->" + editable.toString());
        if (TextUtils.isEmpty(editable)) {
            activity.searchButton.setVisibility(View.GONE);
            // Passing null to setItems clears the result list.
            activity.searchAdapter.setItems(null);
            activity.hideError();
        } else {
            activity.searchButton.setVisibility(View.VISIBLE);
            activity.search();
        }
    }
}
