/*
 * Subclass that binds the pager and indicator and adds back-key handling for old platforms.
 * onCreate swaps in its own notifier, registers itself, runs the base onCreate, restores the
 * notifier and sets the layout; setting the layout fires onViewChanged, which finds both views and
 * calls initView. onKeyDown routes the back key to onBackPressed on platforms older than ECLAIR
 * and otherwise leaves it to the system.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.daltalix.fhrinstruments.widget.NoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FetalMoniterTipActivity_ extends FetalMoniterTipActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public FetalMoniterTipActivity_()
    {
    }

    private void registerViewListener(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onCreate(Bundle bundle)
    {
        // Registration happens while this notifier is current, so only this instance receives the
        // view callback; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Layout is set after the base onCreate; the notification it triggers is what binds the
        // views.
        setContentView(R.layout.activity_fetal_moniter_tip);
    }

    public void onViewChanged(HasViews hasViews)
    {
        // The pager's layout id is viewPager_127, not viewPager.
        viewPager = (NoScrollViewPager)hasViews.findViewById(R.id.viewPager_127);
        pageIndicator = (CirclePageIndicator)hasViews.findViewById(R.id.pageIndicator);
        // Runs after both fields are assigned, since initView uses the pager and indicator at
        // once.
        initView();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        // Every overload notifies, so replacing the layout rebinds both views and runs initView
        // again.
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

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first back event (repeat count 0) on a platform older than ECLAIR is routed
        // here; newer platforms call onBackPressed themselves, and the event still goes on to
        // super.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
