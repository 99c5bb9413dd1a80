/*
 * Subclass that binds views and the service into UrineActivity before its init runs. onCreate
 * swaps in this activity's notifier, and injectDependencies registers the activity as a listener
 * and sets urineService from ServiceSingleton. After super.onCreate runs, the previous notifier is
 * restored. setContentView then notifies onViewChanged, which looks up each view by id and only
 * afterwards calls init, so init sees bound views and a service. IntentBuilder_ starts this
 * activity from a Context.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;
import org.androidannotations.api.builder.ActivityIntentBuilder;

public final class UrineActivity_
    extends UrineActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lets listeners registered during creation attach to this activity's notifier;
        // restoring it afterwards leaves the previous global notifier in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_urine);
    }
    
    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        urineService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first back press is routed to onBackPressed; the key event is
        // still passed on to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        hiddenView = ((ImageView) hasViews.findViewById(R.id.hidden_view));
        timeView = ((TextView) hasViews.findViewById(R.id.time_view));
        refreshButton = ((ImageView) hasViews.findViewById(R.id.refresh_button));
        statusView = ((TextView) hasViews.findViewById(R.id.status_view));
        labelView = ((TextView) hasViews.findViewById(R.id.label_view));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.view_pager));
        arrowView = ((ImageView) hasViews.findViewById(R.id.arrow_view));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, UrineActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity context can receive a result; other contexts start the activity
            // plainly, and the request code is dropped.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }
}
