/*
 * Subclass that connects ElectrocardioDeviceListActivity to its layout and its service. onCreate
 * puts its own OnViewChangedNotifier in place around super.onCreate so the activity registers with
 * it, assigns deviceService and then sets the layout. Every setContentView overload notifies, and
 * onViewChanged looks up the list and calls initView. initView therefore runs after the layout is
 * in place.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ApiService_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ElectrocardioDeviceListActivity_
    extends ElectrocardioDeviceListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back afterwards, so registrations made by other objects are
        // not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_electrocardio_device_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        // The service is assigned before super.onCreate and before any view code runs.
        deviceService = ApiService_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content changes, so views are rebound whichever form of
        // setContentView is used.
        viewNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below Eclair the platform does not call onBackPressed for the back key, so it is called
        // here. The key still goes on to super.
        if ((SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // deviceList is bound to the view with the id group_list.
        deviceList = ((ListView) hasViews.findViewById(R.id.group_list));
        initView();
    }

}
