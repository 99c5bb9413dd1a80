/*
 * Sets up the pregnancy check detail screen. onCreate swaps in this instance's view notifier while
 * it registers and stores the shared service as apiService, runs the parent's onCreate, restores
 * the earlier notifier and sets activity_pregnancy_check_item. Each setContentView overload fires
 * the notifier. onViewChanged then binds four views and calls initView, which runs after all four
 * are set. onKeyDown routes a first back press to onBackPressed on levels below ECLAIR.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.daltalix.fhrinstruments.widget.MultipleTextView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PregnancyCheckDetailActivity_ extends PregnancyCheckDetailActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration goes to the current notifier, so this instance's notifier must be current
        // during initServices.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_pregnancy_check_item);
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, so the parent's onCreate sees a non-null service.
        this.apiService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before ECLAIR, onBackPressed is not called for the back key, so the first press is
        // forwarded here; held-key repeats are not. super.onKeyDown still runs.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any missing id leaves its field null, and a view of another type throws
        // ClassCastException on the cast.
        this.valueText = (TextView) hasViews.findViewById(R.id.text_value);
        this.titleText = (TextView) hasViews.findViewById(R.id.text_title);
        this.multiTextView = (MultipleTextView) hasViews.findViewById(R.id.textarea);
        this.unitText = (TextView) hasViews.findViewById(R.id.text_unit);
        this.initView();
    }

}
