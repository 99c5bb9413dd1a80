/*
 * Subclass of HospitalChooseSearchActivity that does its AndroidAnnotations wiring. During
 * onCreate it installs its own OnViewChangedNotifier, registers itself, injects hospitalService
 * from ServiceSingleton and restores the previous notifier before loading the layout. Every
 * setContentView overload notifies the registered listener, so onViewChanged looks up the views
 * and then calls initViews.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HospitalChooseSearchActivity_ extends HospitalChooseSearchActivity implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes the registration in injectDependencies land on this
        // instance's notifier; the previous one is restored right after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so parseIntent and the adapter are ready before the layout
        // triggers initViews.
        setContentView(R.layout.activity_hosptial_choose_search);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        hospitalService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying here runs onViewChanged each time content is set.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 (ECLAIR) the framework does not route the back key to onBackPressed,
        // so the first press is forwarded by hand.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event) ;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        clearButton = ((ImageButton) hasViews.findViewById(R.id.backward));
        errorContainer = ((FrameLayout) hasViews.findViewById(R.id.container3));
        searchInput = ((EditText) hasViews.findViewById(R.id.search_input));
        resultList = ((PullToRefreshListView) hasViews.findViewById(R.id.resultList));
        searchIcon = ((ImageView) hasViews.findViewById(R.id.clear_input));
        container = ((FrameLayout) hasViews.findViewById(R.id.container));
        // Called last, because initViews uses every field assigned above.
        initViews();
    }

}
