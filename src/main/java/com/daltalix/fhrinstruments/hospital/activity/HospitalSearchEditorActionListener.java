/*
 * Starts a hospital search when the keyboard's search action or an Enter key arrives, and refuses
 * blank input with a toast.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;

class HospitalSearchEditorActionListener implements TextView.OnEditorActionListener {
    final HospitalChooseSearchActivity activity;

    HospitalSearchEditorActionListener(final HospitalChooseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_SEARCH
                || (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            // Blankness is checked on the trimmed text, but the untrimmed text is what gets
            // searched.
            if (TextUtils.isEmpty(activity.searchInput.getText().toString().trim()))
                MyApp_.getInstance().showToast("请输入医院关键字");
            else
                activity.searchHospital(activity.searchInput.getText().toString());
            // Returning true consumes the event in both outcomes. Any other action returns false,
            // so default handling still runs.
            return true;
        } else {
            return false;
        }
    }
}
