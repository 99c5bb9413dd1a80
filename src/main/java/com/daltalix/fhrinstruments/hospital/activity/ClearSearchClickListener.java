/*
 * Empties the hospital search input; any TextWatcher on that field, such as
 * SearchHospitalTextWatcher, then sees empty text.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

    final SearchHospitalOrServiceActivity activity;

    ClearSearchClickListener(SearchHospitalOrServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
