/*
 * Runs a hospital search from the keyboard's search action or from Enter, and shows a prompt toast
 * instead when the input is blank.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;

class SearchHospitalEditorActionListener implements TextView.OnEditorActionListener {

    final SearchHospitalOrServiceActivity activity;

    SearchHospitalEditorActionListener(SearchHospitalOrServiceActivity activity) {
        this.activity = activity;
    }

    /**
     * The IME search action or Enter triggers a search, but only with non-blank input.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
        boolean flag;
        // Any other action, or a key event that isn't Enter, returns false so the view handles it.
        if (i != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER))
            flag = false;
        else {
            // trim makes input of only spaces count as blank, which gives the prompt toast.
            if (TextUtils.isEmpty(activity.searchInput.getText().toString().trim())) {
                MyApp_.getInstance().showToast("请输入医院关键字");
            } else {
                activity.search();
            }
            // true is returned in both cases, so a blank submit is consumed after the toast rather
            // than passed on.
            flag = true;
        }
        return flag;
    }
}
