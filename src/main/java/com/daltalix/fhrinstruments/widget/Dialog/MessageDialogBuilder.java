/*
 * Builds a message dialog through the inmite dialogs library, which creates a MyDialogFragment.
 * The chained setters store the message and the two button labels, and prepareArguments packs them
 * into the argument Bundle for that fragment.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import eu.inmite.android.lib.dialogs.BaseDialogBuilder;

public class MessageDialogBuilder extends BaseDialogBuilder<MessageDialogBuilder> {
    private CharSequence message;
    private String positiveButton;
    private String negativeButton;

    @Override
    protected MessageDialogBuilder self() {
        return thisBuilder();
    }

    protected MessageDialogBuilder(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager, MyDialogFragment.class);
    }

    protected MessageDialogBuilder thisBuilder() {
        return this;
    }

    public MessageDialogBuilder setMessage(String message) {
        this.message = message;
        return thisBuilder();
    }

    public MessageDialogBuilder setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
        return thisBuilder();
    }

    public MessageDialogBuilder setNegativeButton(String negativeButton) {
        this.negativeButton = negativeButton;
        return thisBuilder();
    }

    @Override
    protected Bundle prepareArguments() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("message", message);
        bundle.putString("positive_button", positiveButton);
        bundle.putString("negative_button", negativeButton);
        return bundle;
    }
}
