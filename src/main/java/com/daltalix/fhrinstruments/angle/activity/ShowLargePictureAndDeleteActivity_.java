/*
 * Subclass of ShowLargePictureAndDeleteActivity that binds the pager, index text and delete button
 * after the showimg layout is set, then calls init. It attaches no click listener itself. Before
 * the superclass onCreate it makes its own notifier current and registers itself, so setting the
 * layout later reaches onViewChanged. intent(Context) returns a builder for launching it.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import android.widget.ImageView;
import android.widget.TextView;
import com.daltalix.fhrinstruments.widget.HackyViewPager;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShowLargePictureAndDeleteActivity_ extends ShowLargePictureAndDeleteActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ attaches to whichever notifier is current, so
        // viewChangedNotifier must be made current before it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is restored; the overrides still notify
        // viewChangedNotifier directly.
        setContentView(R.layout.activity_showimg);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    /**
     * Returns a new builder whose target is this class; startForResult chooses how to launch from
     * the context type.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = ((HackyViewPager) hasViews.findViewById(R.id.viewPager));
        indexText = ((TextView) hasViews.findViewById(R.id.indexText));
        deleteButton = ((ImageView) hasViews.findViewById(R.id.deleteButton));
        // deleteButton is only stored here; init runs after all three fields are set.
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, ShowLargePictureAndDeleteActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity can get a result back, so any other context, such as an application
            // context, starts the activity plainly and requestCode is dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }
}
