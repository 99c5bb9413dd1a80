/*
 * Updates the counter after every edit; the other two callbacks do nothing.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the "n/60" counter under the comment input up to date.
 */
class CommentTextWatcher implements TextWatcher {
	final AddDoctorCommentActivity activity;

	CommentTextWatcher(AddDoctorCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Shows the length after the edit, e.g. 12 characters give "12/60"; the 60 is only text
		// and is not enforced here.
		activity.countText.setText(String.format("%s/60", editable.length()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
