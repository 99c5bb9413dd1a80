/*
 * Runnable that shows or hides the soft keyboard for one EditText. Because it is a Runnable, it
 * can be posted to run later.
 */
package com.daltalix.fhrinstruments.health.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 打开或关闭输入法
 */


	final class SoftInputToggle implements Runnable
	{
		final EditText editText;
		final String action;
		SoftInputToggle(EditText editText, String action)
		{
			super();
			this.editText = editText;
			this.action = action;
		}
		@Override
		public void run()
		{
			InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Only the exact string open shows the keyboard, using SHOW_FORCED; any other action
			// hides it through the field's window token.
			if (action.equals("open"))
			{
				imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
			}
			else
			{
				imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			}
		}
	}
