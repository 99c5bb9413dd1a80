/*
 * Shows a delete confirmation dialog on long press and stores it in the fragment's dialog field.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.widget.AdapterView;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class FormNowItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FragmentFormNow fragment;

    FormNowItemLongClickListener(FragmentFormNow f) {
        fragment = f;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        // The request code is position minus 1, turning the list row position into the number
        // handed to the dialog's target fragment; for example, row 3 becomes code 2. Returning
        // true consumes the press.
        fragment.dialog = SimpleDialogFragment.createBuilder(fragment.getActivity(), fragment.getChildFragmentManager())
                .setTitle("温馨提醒")
                .setTargetFragment(fragment, position - 1)
                .setMessage("确定删除此条信息")
                .setPositiveButtonText("确定")
                .setNegativeButtonText("取消").setTag("custom-tag").show();
        return true;
    }
}
