package com.daltalix.fhrinstruments.widget.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

/**
 * Status dialog of the routine monitoring upload: uploading (spinner, no button), success,
 * failure, or an empty fetal heart record. The button cancels the dialog, so an
 * OnCancelListener set by the caller also runs for it. Call show() before the show* setters.
 */
public class MonitorListDailog extends Dialog {
    private ProgressBar progressBar;
    private TextView messageText;
    private TextView confirmButton;

    public MonitorListDailog(Activity activity) {
        super(activity, R.style.dialog_fullscreen_alpha_style1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_monitor_list);
        progressBar = (ProgressBar) findViewById(R.id.monitor_dialog_progress);
        messageText = (TextView) findViewById(R.id.monitor_dialog_message);
        confirmButton = (TextView) findViewById(R.id.monitor_dialog_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void showUploading() {
        setCancelable(false);
        showState(true, R.string.monitor_dialog_uploading);
    }

    public void showUploadSuccess() {
        setCancelable(true);
        showState(false, R.string.monitor_dialog_success);
    }

    public void showUploadFailed() {
        setCancelable(true);
        showState(false, R.string.monitor_dialog_failed);
    }

    public void showFhrEmpty() {
        setCancelable(true);
        showState(false, R.string.monitor_dialog_fhr_empty);
    }

    private void showState(boolean working, int messageRes) {
        progressBar.setVisibility(working ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(working ? View.GONE : View.VISIBLE);
        messageText.setText(messageRes);
    }
}
