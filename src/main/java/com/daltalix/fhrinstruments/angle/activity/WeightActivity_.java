/*
 * Wires WeightActivity to its layout. Before the base onCreate runs, it registers itself for
 * view-change notice and injects dataService. Setting the content view then binds the text, pager
 * and indicator views, hooks the weightTopic click and calls afterView. login is deferred by one
 * second on the main thread, and IntentBuilder_ starts the screen.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.DataSerVice_;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WeightActivity_ extends WeightActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's during init_ and the base onCreate,
        // so listeners registered then land here. The old notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set here, after super.onCreate, and that fires onViewChanged, so the view
        // fields are still null inside the base onCreate.
        setContentView(R.layout.activity_weight);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so the base class may use dataService from its own
        // onCreate.
        dataService = DataSerVice_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so swapping the layout rebinds the views and
        // runs afterView again.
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
        weight_value = ((TextView) hasViews.findViewById(R.id.weight_value));
        wight_tips = ((TextView) hasViews.findViewById(R.id.wight_tips));
        indicator = ((CirclePageIndicator) hasViews.findViewById(R.id.indicator));
        viewpager = ((ViewPager) hasViews.findViewById(R.id.viewpager));
        connect = ((TextView) hasViews.findViewById(R.id.connect));
        {
            View view = hasViews.findViewById(R.id.weightTopic);
            // The click is wired only if the layout has this view.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        WeightActivity_.this.weightTopic();
                    }
                });
            }
        }
        // afterView runs once all fields are bound, once per content-view change.
        afterView();
    }

    @Override
    void login() {
        // The base login runs 1000 ms later on the main looper, whichever thread called this.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                WeightActivity_.super.login();
            }
        }, 1000L);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, WeightActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // A non-Activity context has no caller to return a result to, so requestCode is
            // dropped and a plain start is done.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }
}
