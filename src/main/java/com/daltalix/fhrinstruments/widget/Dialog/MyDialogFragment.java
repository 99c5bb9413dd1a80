/*
 * Message dialog fragment built on the inmite dialogs library. build reads the request code,
 * message and button labels from the fragment arguments and puts them into a
 * DialogButtonsViewGroup, which becomes the dialog's whole content; a button is added only when
 * its label is non-empty. Instances come from create, which returns a MessageDialogBuilder tied to
 * the given FragmentManager. getDialogListener chooses who receives callbacks.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.daltalix.fhrinstruments.widget.viewgroup.DialogButtonsViewGroup;
import com.daltalix.fhrinstruments.widget.viewgroup.DialogButtonsViewGroup_;

import eu.inmite.android.lib.dialogs.BaseDialogFragment;
import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

public class MyDialogFragment extends BaseDialogFragment {

    protected int requestCode;

    @Override
    protected Builder build(Builder builder) {
        // A missing request_code gives 0. The code is kept in this field and also passed to the
        // view group's build.
        requestCode = getArguments().getInt("request_code", 0);
        // DialogButtonsViewGroup_ is the AndroidAnnotations subclass, and its build factory
        // creates the view group with its injected children.
        DialogButtonsViewGroup contentView = DialogButtonsViewGroup_.build(builder.getContext(), requestCode);
        contentView.setViews(getArguments().getCharSequence("message"));
        builder.setView(contentView);

        String positiveText = getPositiveText();
        if (!TextUtils.isEmpty(positiveText)) {
            contentView.setPositiveButton(positiveText, new PositiveClickListener(this));
        }

        String negativeText = getNegativeText();

        if (!TextUtils.isEmpty(negativeText)) {
            // The left button is made visible only when a negative label exists, and it is wired
            // as the neutral button.
            contentView.setLeftButtonVisable(true);
            contentView.setNeutralButton(negativeText, new NegativeClickListener(this));
        }

        return builder;
    }

    /**
     * The target fragment wins whenever it is set, so the activity is not consulted even if the
     * target lacks ISimpleDialogListener. In that case, or when neither implements the interface,
     * the result is null.
     */
    protected ISimpleDialogListener getDialogListener() {
        ISimpleDialogListener listener;
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            if (targetFragment instanceof ISimpleDialogListener) {
                listener = (ISimpleDialogListener) targetFragment;
            } else {
                listener = null;
            }
        } else {
            if (getActivity() instanceof ISimpleDialogListener) {
                listener = (ISimpleDialogListener) getActivity();
            } else {
                listener = null;
            }
        }
        return listener;
    }

    /**
     * Returns null when the argument is absent; TextUtils.isEmpty treats null and "" the same, so
     * build then omits the button.
     */
    protected String getPositiveText() {
        return getArguments().getString("positive_button");
    }

    protected String getNegativeText() {
        return getArguments().getString("negative_button");
    }

    public static MessageDialogBuilder create(Context context, FragmentManager fm) {
        return new MessageDialogBuilder(context, fm);
    }
}
