/*
 * Watches the password field on the forgot-password screen and shows a toast saying not to enter
 * Chinese characters whenever the text holds any.
 */
package com.daltalix.fhrinstruments.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.util.DensityUtil;

class ForgetPasswordWatcher implements TextWatcher {
	final ForgetActivity activity;

	ForgetPasswordWatcher(ForgetActivity forgetActivity) {
		this.activity = forgetActivity;
	}

	@Override
	public void afterTextChanged(final Editable editable) {
		// The whole text is checked after every edit and left unchanged, so the toast repeats on
		// each edit while such a character remains.
		if (DensityUtil.containsChinese(editable.toString())) {
			MyApp_.getInstance().showToast("密码请不要输入中文字符");
		}
	}

	/**
	 * Only the after-change callback acts; the other two callbacks are empty.
	 */
	@Override
	public void beforeTextChanged(final CharSequence charSequence,
			final int start, final int count, final int after) {
	}

	@Override
	public void onTextChanged(final CharSequence charSequence,
			final int start, final int before, final int count) {
	}
}
