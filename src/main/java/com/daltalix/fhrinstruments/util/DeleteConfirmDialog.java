/*
 * Shows a two-button confirmation dialog before a delete, built through the SimpleDialogFragment
 * builder.
 */
package com.daltalix.fhrinstruments.util;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

public class DeleteConfirmDialog {

    /**
     * The request code lets the caller tell which dialog answered in its button callbacks; the
     * fragment is returned after show() has run.
     */
    public static DialogFragment showDeleteConfirm(Context context, FragmentManager supportFragmentManager, int requestFragment) {
        return SimpleDialogFragment.createBuilder(context, supportFragmentManager)
                .setTitle("温馨提醒")
                .setMessage("确定删除此条信息")
                .setPositiveButtonText("确定")
                .setNegativeButtonText("取消")
                .setRequestCode(requestFragment)
                .setTag("custom-tag")
                .show();
    }
}
