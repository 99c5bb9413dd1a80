/*
 * Shows a dialog whose content is the layout returned by getLayoutId and wires one text view in it
 * to a caller's click listener. onCreate must set the content view before bindClickListener,
 * because the looked-up view exists only after setContentView.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class ContinueTipDialog extends Dialog
{

    View.OnClickListener clickListener;

    public ContinueTipDialog(Context context)
    {
        super(context);
    }

    public ContinueTipDialog(Context context, int i)
    {
        super(context, i);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        bindClickListener();
    }

    /**
     * Applies the mContinuDialog style and keeps the listener until onCreate binds it.
     */
    public ContinueTipDialog(Context context, View.OnClickListener listener)
    {
        this(context, R.style.mContinuDialog);
        clickListener = listener;
    }

    private void bindClickListener()
    {
        ((TextView)findViewById(R.id.id_7f0d032f)).setOnClickListener(clickListener);
    }

    /**
     * Overriding this changes the layout onCreate inflates.
     */
    public int getLayoutId()
    {
        return R.layout.dialog_complete_userdata_tip;
    }
}
