/*
 * Shows a confirm/cancel dialog asking whether to delete an entry and returns it, with the list
 * position carried as its request code.
 */
package com.daltalix.fhrinstruments.tools;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

public class DeleteDialog {
	public static DialogFragment getFragment(Context context,FragmentManager fm,int deletePosition) {
		return SimpleDialogFragment
				.createBuilder(context, fm)
				.setTitle("温馨提醒").setMessage("确定删除此条信息")
				.setPositiveButtonText("确定").setNegativeButtonText("取消")
				.setRequestCode(deletePosition).setTag("custom-tag").show();
	}
}
