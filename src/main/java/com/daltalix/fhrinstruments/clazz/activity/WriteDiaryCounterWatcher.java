/*
 * Updates the diary length counter after each edit of the watched text.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.daltalix.fhrinstruments.R;

class WriteDiaryCounterWatcher implements TextWatcher {
    final WriteDiaryActivity activity;

    WriteDiaryCounterWatcher(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is passed as text through the check_length format string; for example, 12
        // characters becomes "12". The two earlier callbacks do nothing.
        activity.countText.setText(String.format(activity.getString(R.string.check_length), s.length() + ""));
    }
}
