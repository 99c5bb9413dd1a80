/*
 * Starts a fresh doctor search when the keyboard's search action fires or Enter is pressed.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DoctorSearchEditorActionListener implements TextView.OnEditorActionListener{
	final DoctorSearchList activity;
	
	DoctorSearchEditorActionListener(DoctorSearchList activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = false;
		// Only the key-down half of Enter is checked, so one press starts one search rather than
		// two.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Resetting pageNo to 1 before searching makes the response callback treat the results
			// as a new first page and clear the old list.
			activity.pageNo = 1;
			activity.searchDoctors();
			// Returning true consumes the action, so the editor does not handle it again.
			result = true;
		}
		return result;
	}

}
