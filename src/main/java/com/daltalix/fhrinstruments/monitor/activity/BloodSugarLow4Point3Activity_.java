/*
 * Subclass that binds BloodSugarLow4Point3Activity's pager. onCreate registers it with its own
 * view-change notifier before the base onCreate runs, and each setContentView overload fires that
 * notifier. The base onCreate's setContentView call therefore assigns viewPager from
 * vertical_pager before setupFragments reads it. IntentBuilder_ builds the intent that starts this
 * subclass.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.VerticalViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.app.Activity;
import android.content.Context;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class BloodSugarLow4Point3Activity_ extends BloodSugarLow4Point3Activity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The global notifier is swapped only around the base onCreate, so the registration in
        // init_ targets this activity's notifier before the old one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is mapped by hand to onBackPressed on its first press;
        // the base onKeyDown, which sends back to confirmExit, still runs in every case.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = (VerticalViewPager) hasViews.findViewById(R.id.vertical_pager);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, BloodSugarLow4Point3Activity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity can receive the result; for other contexts the request code is
            // ignored.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }
}
