/*
 * Subclass of ActivityWeightHegiht that wires its service and views at creation time using the
 * AndroidAnnotations view notifier. onCreate registers this activity for view-change callbacks and
 * injects dataSerVice before the base onCreate runs, then inflates the weight and height layout.
 * That inflation triggers onViewChanged, which binds the layout views, hooks up the submit button
 * and finally calls afterView. The nested IntentBuilder_ starts this screen.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.DataSerVice_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ActivityWeightHegiht_ extends ActivityWeightHegiht implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's one so the registration in init_
        // lands here. It is restored afterwards so an outer creation already in progress is not
        // disturbed.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // init_ runs before super.onCreate, so dataSerVice is already set during the base
        // onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_weight_height_setting);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataSerVice = DataSerVice_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies the listeners, which calls onViewChanged and
        // rebinds the views.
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
        height_layout = ((LinearLayout) hasViews.findViewById(R.id.height_layout));
        weight_layout = ((LinearLayout) hasViews.findViewById(R.id.weight_layout));
        submit = ((Button) hasViews.findViewById(R.id.submit));
        // The button is optional in the layout; without it no click handler is set.
        if (submit != null) {
            submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ActivityWeightHegiht_.this.submit();
                }
            });
        }
        // afterView runs only after every field above has been looked up.
        afterView();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, ActivityWeightHegiht_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity context can receive a result; any other context starts the screen
            // with a plain startActivity and the request code is dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }
}
