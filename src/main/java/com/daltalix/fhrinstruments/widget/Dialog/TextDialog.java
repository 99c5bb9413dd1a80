/*
 * Centered message dialog with a confirm area and a reject area. The message string is stored at
 * construction and shown in onCreate. Both areas are wired to listeners that only dismiss the
 * dialog, so neither one reports which area was pressed.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

public class TextDialog extends Dialog {

    private TextView messageView;
    private RelativeLayout negativeLayout;
    private RelativeLayout positiveLayout;
    private String message;

    public TextDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TextDialog(Context context, String str) {
        // Uses a fixed fullscreen alpha style. The message is kept in a field because the TextView
        // does not exist until onCreate has set the content view.
        this(context, R.style.dialog_fullscreen_alpha_style1);
        message = str;
    }


    public int getLayoutId() {
        return R.layout.dialog_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // getAttributes gives the window's layout params; changing gravity only takes effect once
        // setAttributes writes them back.
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.gravity = Gravity.CENTER;
        getWindow().setAttributes(wlp);
        messageView = (TextView) this.findViewById(R.id.dialog_message_txt);
        messageView.setText(message);
        negativeLayout = (RelativeLayout) this.findViewById(R.id.text_reject_layout);
        positiveLayout = (RelativeLayout) this.findViewById(R.id.text_confrim_layout);
        // Both areas end in dismiss(), through the two listener classes.
        positiveLayout.setOnClickListener(new DismissOnClickListener(this));
        negativeLayout.setOnClickListener(new CancelOnClickListener(this));
    }
}
