/*
 * A LinearLayout with a message line and two buttons whose clicks are reported to the hosting
 * Context, if it implements ISimpleDialogListener, along with the request code given at
 * construction. The @ViewById fields stay null until a subclass inflates the layout and binds
 * them. So setViews and the button setters work only on instances built that way.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.util.Logger;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class DialogButtonsViewGroup extends LinearLayout {

    @ViewById
    LinearLayout buttonContainer;
    @ViewById
    TextView messageView;
    @ViewById
    Button positiveButton;
    @ViewById
    Button neutralButton;

    int requestCode;
    ISimpleDialogListener dialogListener;

    public DialogButtonsViewGroup(Context context, int requestCode) {
        super(context);
        this.requestCode = requestCode;

        // If the Context is not a listener, the cast fails and dialogListener stays null, so the
        // default click listeners do nothing.
        try {
            dialogListener = (ISimpleDialogListener) context;
        } catch (ClassCastException e) {
            Logger.error("类型转换异常");
        }
    }

    /**
     * Shows or hides the whole button container, not one button.
     */
    public void setLeftButtonVisable(boolean visable) {
        buttonContainer.setVisibility(visable ? View.VISIBLE : View.GONE);
    }

    public void setViews(CharSequence message) {
        messageView.setText(message);

        // A view keeps one click listener, so a later setNeutralButton or setPositiveButton call
        // replaces these defaults, and calling setViews afterwards undoes theirs.
        neutralButton.setOnClickListener(new NeutralButtonClickListener(this));
        positiveButton.setOnClickListener(new PositiveButtonClickListener(this));
    }

    public void setNeutralButton(String text,
                                 View.OnClickListener onClickListener) {
        neutralButton.setText(text);
        neutralButton.setOnClickListener(onClickListener);
        buttonContainer.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(String text,
                                  View.OnClickListener onClickListener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(onClickListener);
    }

}
