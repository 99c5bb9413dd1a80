/*
 * Extends DestationCourseActivity to provide dataService and its tab, cover and pager views before
 * initView() runs. onCreate sets dataService, runs the base onCreate and sets
 * activity_destation_course. The resulting onViewChanged binds the three views, attaches a detail
 * listener to the cover and a retry listener to failLoading_b9, then calls initView(). Each later
 * setContentView repeats that binding and the initView() call.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.astuetz.PagerSlidingTabStripForDouble;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DestationCourseActivity_
    extends DestationCourseActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_destation_course);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned before super.onCreate, so the base onCreate already sees dataService set.
        dataService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        // Fallback for the back key below API level 5: a first press calls onBackPressed and
        // repeats are ignored, while super.onKeyDown still receives every event.
        if (SdkVersionHelper.getSdkInt() <android.os.Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabStrip = ((PagerSlidingTabStripForDouble) hasViews.findViewById(R.id.tabStrip));
        coverImage = ((ImageView) hasViews.findViewById(R.id.coverImage));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        // coverImage stays null when the layout lacks coverImage, so the listener is attached only
        // if the view was found; initView() runs either way.
        if (coverImage!= null) {
            coverImage.setOnClickListener(new CourseDetailClickListener(this));
        }
        // The retry view is not kept in a field; it is looked up here only to receive
        // CourseDetailRetryClickListener.
        View view_failLoading = hasViews.findViewById(R.id.failLoading_b9);
        if (view_failLoading!= null) {
            view_failLoading.setOnClickListener(new CourseDetailRetryClickListener(this));
        }
        initView();
    }

}
