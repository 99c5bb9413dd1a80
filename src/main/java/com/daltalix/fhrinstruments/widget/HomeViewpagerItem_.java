/*
 * Inflates R.layout.layout_home_viewpager_item into a HomeViewpagerItem and binds leftGrid and
 * rightGrid from it. The constructor registers the view with its own notifier; onFinishInflate
 * adds the layout once and fires that notifier, which calls onViewChanged. No build helper exists
 * here, so the grids stay null until onFinishInflate has run.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeViewpagerItem_ extends HomeViewpagerItem
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeViewpagerItem_(Context context)
    {
        super(context);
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
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_home_viewpager_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // The casts need the views with these ids to be HomeGridView instances, or a
        // ClassCastException is thrown.
        leftGrid = (HomeGridView)hasViews.findViewById(R.id.leftGrid);
        rightGrid = (HomeGridView)hasViews.findViewById(R.id.rightGrid);
    }
}
