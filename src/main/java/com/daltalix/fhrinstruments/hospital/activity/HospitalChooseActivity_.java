/*
 * Attaches HospitalChooseActivity to activity_hospital_choose. onCreate sets hospitalService
 * before the parent's onCreate and then sets the content view. The resulting callback finds the
 * pull-to-refresh list, the container and the empty hint, then calls isListEmpty. showNetworkError
 * is overridden to post a runnable on a main-looper handler, and loadHospitalList calls the
 * parent's showNetworkError directly.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.os.Handler;
import android.os.Looper;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HospitalChooseActivity_ extends HospitalChooseActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is current only around init_ and the parent's onCreate, so the
        // registration in init_ is stored in viewChangedNotifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_hospital_choose);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        hospitalService = ServiceSingleton.getInstance(this);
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The list field is filled from the refreshListView id, not from an id that matches the
        // field's name.
        listView14 = ((PullToRefreshListView) hasViews.findViewById(R.id.refreshListView));
        container7 = ((FrameLayout) hasViews.findViewById(R.id.container7));
        emptyHint = ((TextView) hasViews.findViewById(R.id.emptyHint));
        // Called only after all three fields are bound, so it can read them.
        isListEmpty();
    }

    @Override
    public void showNetworkError() {
        // Returns at once. Whatever the posted runnable does runs later on the UI thread's queue.
        handler_.post(new HospitalChooseLoadRunnable(this));
    }

    void loadHospitalList() {
        // Reaches the parent's showNetworkError without the posting done by the override above.
        super.showNetworkError();
    }
}
