/*
 * Wraps PlugingActivity so that its views are bound after layout inflation and its two download
 * hooks run on the proper threads. onCreate first runs init_, which makes this activity's notifier
 * the current one while it registers itself as a listener and runs the superclass onCreate, then
 * puts the previous notifier back. Setting the content view fires the notifier, which calls
 * onViewChanged to look up pluginLayout and statusText and then run initView. onDownloadFinished
 * is posted to a main-looper Handler and downloadPlugin is handed to BackgroundExecutor; both
 * reach the superclass code through static bridge methods.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlugingActivity_ extends PlugingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during init_ and is fired after every setContentView
     * overload, so each way of setting content leads to onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_;

    public PlugingActivity_()
    {
        // Bound to the main looper in the constructor, so work posted from any thread runs on the
        // UI thread.
        handler_ = new Handler(Looper.getMainLooper());
    }

    private void init_(Bundle bundle)
    {
        // replaceNotifier hands back the notifier that was current, so registration goes into
        // viewChangedNotifier_ only for the span of super.onCreate and the old one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewChangedListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void registerViewChangedListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onCreate(Bundle bundle)
    {
        init_(bundle);
        // Must follow init_: the listener is registered there, and inflating earlier would fire a
        // notifier with no listener, leaving the view fields null.
        setContentView(R.layout.activity_pluging);
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public boolean onKeyDown(int i, KeyEvent event)
    {
        // On SDK levels below 5, a first, non-repeated back key press is routed to
        // onBackPressed. The event is still passed on to super afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && i == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, event);
    }

    public void onViewChanged(HasViews hasViews)
    {
        // Both view fields are assigned before initView runs, so initView can use them.
        pluginLayout = (LinearLayout)hasViews.findViewById(R.id.pluginLayout);
        statusText = (TextView)hasViews.findViewById(R.id.statusText);
        initView();
    }

    public void onDownloadFinished(final String s)
    {
        // runs the superclass implementation on the main thread
        handler_.post(new PluginLoadRunnable(this, s));
    }

    public void downloadPlugin(final String s)
    {
        // runs the superclass implementation on a background thread
        BackgroundExecutor.execute(new PluginBackgroundTask(this, "", 0, "", s));
    }

    /**
     * Package-visible entry points to the private super calls below, for use by the runnable and
     * background task objects.
     */
    static void callSuperOnDownloadFinished(PlugingActivity_ activity, String s)
    {
        activity.superOnDownloadFinished(s);
    }

    static void callSuperDownloadPlugin(PlugingActivity_ activity, String s)
    {
        activity.superDownloadPlugin(s);
    }

    /**
     * Calls super directly; calling onDownloadFinished here would reach the override above and
     * post again instead of doing the work.
     */
    private void superOnDownloadFinished(String s)
    {
        super.onDownloadFinished(s);
    }

    private void superDownloadPlugin(String s)
    {
        super.downloadPlugin(s);
    }

}
