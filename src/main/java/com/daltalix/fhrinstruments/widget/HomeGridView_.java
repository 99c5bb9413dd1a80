/*
 * Inflates R.layout.layout_home_item_video into a HomeGridView and binds its title, subtitle and
 * icon. Each of the three constructors forwards to the matching parent constructor and then
 * registers the view with its own notifier, so views created from XML, which use the attribute
 * constructors, get the same binding path. The layout is added in onFinishInflate, which the
 * framework calls after XML inflation; the notifier then calls onViewChanged.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeGridView_ extends HomeGridView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeGridView_(Context context)
    {
        super(context);
        init_();
    }

    public HomeGridView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init_();
    }

    public HomeGridView_(Context context, AttributeSet attrs, int i)
    {
        super(context, attrs, i);
        init_();
    }

    private void init_()
    {
        // Register this view with its own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate()
    {
        // The flag keeps a second call from inflating the layout again and duplicating the
        // children, while super.onFinishInflate still runs every time.
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_home_item_video, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        titleView = (TextView)hasViews.findViewById(R.id.titleView_592);
        subtitleView = (TextView)hasViews.findViewById(R.id.subtitleView);
        iconView = (ImageView)hasViews.findViewById(R.id.iconView_3a1);
    }
}
