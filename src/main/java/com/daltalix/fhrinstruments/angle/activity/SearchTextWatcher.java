/*
 * Watches the doctor search field and acts only after each edit, reading the activity's
 * searchAdapter and noResultText directly.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.daltalix.fhrinstruments.bean.response.DoctorInfo;

import java.util.ArrayList;

/**
 * Clearing the search text clears the results and the no-result hint.
 */
class SearchTextWatcher implements TextWatcher {
    final DoctorSearchList activity;

    SearchTextWatcher(DoctorSearchList activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged does any work; this and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text leaves the current results and hint as they are.
        if (s.length() == 0) {
            activity.searchAdapter.addDoctors(new ArrayList<DoctorInfo>(), true);
            activity.noResultText.setVisibility(View.GONE);
        }
    }
}
