/*
 * Subclass of BleScanActivity that binds the scan layout's views and moves addBlePhone onto the
 * main thread. onCreate registers for view-change callbacks, runs the base onCreate and inflates
 * the layout. The resulting notification calls onViewChanged, which binds four views and then runs
 * afterView. The nested IntentBuilder_ launches this screen, with or without a result.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BleScanActivity_ extends BleScanActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so posted work runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so init_ registers with this activity, and restored after
        // the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_ble_scan);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after inflation is what calls onViewChanged.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        center_button = ((Button) hasViews.findViewById(R.id.center_button));
        bleTip = ((TextView) hasViews.findViewById(R.id.bleTip));
        scanlayout = ((RelativeLayout) hasViews.findViewById(R.id.scanlayout));
        center_Image = ((ImageView) hasViews.findViewById(R.id.center_Image));
        afterView();
    }

    @Override
    void addBlePhone(final String string) {
        // addBlePhone may be called from any thread; the base method runs later on the UI thread
        // with the captured string.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                // The qualified super call reaches the base method, so the override above is not
                // entered again.
                BleScanActivity_.super.addBlePhone(string);
            }
        });
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, BleScanActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity can receive a result; other contexts start the screen plainly and
            // requestCode is lost.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }
}
