/*
 * Centered loading dialog with a text message, sized in onCreate to half the screen width.
 * setMessage writes to the text view found in onCreate, so call it only after the dialog has been
 * created, for example after show().
 */
package com.daltalix.fhrinstruments.widget.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

public class LoadingDialog extends Dialog{

    private TextView messageText;

    public LoadingDialog(Context context){
        this(context,R.style.myDialog);
    }

    public LoadingDialog(Context context,int theme) {
        super(context,theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: a 1080-pixel-wide display gives 540; the int cast drops the fraction, so 1081
        // also gives 540.
        params.width = (int) (0.5 * width);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        messageText = (TextView) findViewById(R.id.message);
    }

    public void setMessage(String message){
        messageText.setText(message);
    }
}
