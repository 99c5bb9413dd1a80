/*
 * When isReply is false, a long press shows a confirm dialog with the given texts and stores it in
 * fragment.dialog. The fragment is set as the target and the row position as the request code.
 */
package com.daltalix.fhrinstruments.fragment;

import android.view.View;
import android.widget.AdapterView;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

class ReplyMessageLongClickListener implements android.widget.AdapterView.OnItemLongClickListener {

    final private ReplyMessageFragment fragment;

    ReplyMessageLongClickListener(ReplyMessageFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!fragment.isReply) {
            fragment.dialog = SimpleDialogFragment.createBuilder(fragment.getActivity(),
                    fragment.getChildFragmentManager()).setTitle("\u6e29\u99A8\u63D0\u9192").setTargetFragment(fragment, position)
                    .setMessage("\u786E\u5B9A\u5220\u9664\u6B64\u6761\u4FE1\u606F").setPositiveButtonText("\u786E\u5B9A")
                    .setNegativeButtonText("\u53D6\u6D88").setTag("custom-tag")
                    .show();
        }
        // Returning true marks the long press as consumed in every case, so no ordinary click
        // follows it.
        return true;
    }
}
