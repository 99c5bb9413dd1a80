/*
 * Bottom sheet dialog with take-photo, choose-picture and cancel options. onCreate pins the window
 * to the bottom at full width, applies any title stored earlier and routes all three taps to
 * onClick. Cancel always closes the dialog. The other two taps go to a listener if one is set,
 * which then handles closing. Otherwise the dialog itself starts the camera or the gallery for a
 * result from the stored activity and closes.
 */
package com.daltalix.fhrinstruments.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.MyAppInfo;
import com.daltalix.fhrinstruments.R;

import java.io.File;

/**
 * Bottom dialog offering "take a photo" and "choose from the gallery". The caller's listener
 * receives the tapped view (ids tv_uppic_takephoto and tv_uppic_sel). Without a listener the
 * dialog starts the camera itself (result code 12, written to the app's camera image path) or the
 * gallery (result code 11) from the activity and closes.
 */
public class UpPicDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private String title;
    private View.OnClickListener photoClickListener;
    private TextView titleView;

    public UpPicDialog(Activity activity) {
        super(activity, R.style.dialog_fullscreen_alpha_style1);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_uppic);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // A title set before the dialog was created is applied here, because titleView only exists
        // after setContentView.
        titleView = (TextView) findViewById(R.id.tv_uppic_title);
        if (title != null) {
            titleView.setText(title);
        }
        findViewById(R.id.tv_uppic_takephoto).setOnClickListener(this);
        findViewById(R.id.tv_uppic_sel).setOnClickListener(this);
        findViewById(R.id.tv_uppic_cancel).setOnClickListener(this);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The title is stored as well as shown, so this works both before and after the dialog is
     * first shown.
     */
    public void setDialogTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setOnPhotoClickListener(View.OnClickListener listener) {
        this.photoClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_uppic_cancel) {
            cancel();
        } else if (photoClickListener != null) {
            // With a listener set the dialog stays open; closing it is left to the listener.
            photoClickListener.onClick(view);
        } else {
            // Every tap other than take-photo starts the gallery. Only the take-photo and choose
            // views reach this branch, since cancel was handled above.
            if (view.getId() == R.id.tv_uppic_takephoto) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT asks the camera app to write the full-size picture to the app's
                // camera image path, so the result handler for MyAppInfo.CAMERA reads that file
                // rather than the returned intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(MyApp_.getInstance().getCameraImagePath())));
                activity.startActivityForResult(intent, MyAppInfo.CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // MyAppInfo.GALLERY is the request code; the activity's onActivityResult receives
                // the picked image's URI under it.
                activity.startActivityForResult(intent, MyAppInfo.GALLERY);
            }
            cancel();
        }
    }
}
