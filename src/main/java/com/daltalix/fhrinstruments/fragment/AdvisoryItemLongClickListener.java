/*
 * Asks for delete confirmation on a long press. It shows a dialog on the fragment's child fragment
 * manager and keeps it in the fragment's dialog field.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.util.Logger;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class AdvisoryItemLongClickListener implements
        AdapterView.OnItemLongClickListener {
    final FreeAdvisoryListFragment fragment;

    AdvisoryItemLongClickListener(FreeAdvisoryListFragment f) {
        fragment = f;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parentView,
            final View itemView, final int index, long id) {
        Logger.debug("---->" + index);
        // The fragment is set as the dialog's target, with the tapped index as the request code,
        // which is how the button callbacks learn which row to delete. No offset is subtracted
        // here, unlike the form lists.
        fragment.dialog = SimpleDialogFragment
                .createBuilder(fragment.getActivity(), fragment.getChildFragmentManager())
                .setTitle("温馨提醒")
                .setTargetFragment(fragment, index)
                .setMessage("确定删除此条信息")
                .setPositiveButtonText("确定")
                .setNegativeButtonText("取消").setTag("custom-tag").show();

        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
