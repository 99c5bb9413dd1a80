/*
 * Subclasses ChannelSubscribeActivity so that channelService and the list view are assigned before
 * the superclass's initView runs. onCreate makes this instance's notifier current while init_
 * registers the listener and fetches the service. It then calls the superclass onCreate, restores
 * the prior notifier and inflates activity_channel_subscribe. Each setContentView overload
 * notifies, so onViewChanged binds listView and calls initView every time a content view is set.
 * onKeyDown also routes the back key to onBackPressed on platforms older than Eclair.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChannelSubscribeActivity_ extends ChannelSubscribeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in so that the static registration in init_ lands on this instance's notifier
        // rather than another one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate means initView runs only once the superclass has
        // completed its onCreate.
        setContentView(R.layout.activity_channel_subscribe);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        channelService = ServiceSingleton.getInstance(this);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Older platforms do not dispatch onBackPressed by themselves
        if (((SdkVersionHelper.getSdkInt()) < (Build.VERSION_CODES.ECLAIR)) && (keyCode == (KeyEvent.KEYCODE_BACK))&&(event.getRepeatCount() == 0)) {
            // Only the first key-down counts: a held back key has a repeat count above zero and
            // does not call onBackPressed again.
            onBackPressed();
        }
        // The key is passed on to the superclass whether or not onBackPressed ran, and its result
        // is returned unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.listView_a9));
        initView();
    }

}
