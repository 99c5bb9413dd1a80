/*
 * Subclass of BloodpressureActivity that supplies its data service, binds three text views once
 * the layout is set, then calls afterView, and runs login on the UI thread after a delay. onCreate
 * makes this class's notifier current so that init_ registers the activity with it. It then lets
 * the parent create itself, restores the previous notifier, and sets the layout last. Each
 * setContentView overload fires the notifier, which calls onViewChanged. Because binding happens
 * after super.onCreate returns, the view fields are still unset while the parent's onCreate runs.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.DataSerVice_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BloodpressureActivity_ extends BloodpressureActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current, so this swap
        // must come before init_. Restoring the returned notifier afterwards leaves the static
        // current notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate triggers onViewChanged and so afterView. Calling
        // setContentView again would rebind the fields and run afterView a second time.
        setContentView(R.layout.activity_bloodpressure);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataSerVice = DataSerVice_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        // If an id is missing from the layout, the field is left null. If the view has another
        // type, the cast throws ClassCastException.
        connect = ((TextView) hasViews.findViewById(R.id.connect));
        bp_value = ((TextView) hasViews.findViewById(R.id.bp_value));
        blood_pressure_text = ((TextView) hasViews.findViewById(R.id.blood_pressure_text));
        afterView();
    }

    @Override
    void login() {
        // The caller returns at once, and the parent login runs on the UI thread 1000 ms (one
        // second) later. Two quick calls queue two logins.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                BloodpressureActivity_.super.login();
            }
        }, 1000L);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, BloodpressureActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity context can deliver a result back. Any other context starts the
            // screen with startActivity and drops requestCode.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }
}
