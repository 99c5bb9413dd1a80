/*
 * Inflates R.layout.layout_home_color_item into a HomeColorView, binds titleView, colorView and
 * labelView, and then styles the card through applyColors. Construction only registers the view
 * with its private notifier. The layout and styling happen when onFinishInflate runs, and there is
 * no build helper here, so this depends on the framework or the caller invoking it.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeColorView_ extends HomeColorView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeColorView_(Context context)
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
            inflate(getContext(), R.layout.layout_home_color_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        titleView = (TextView)hasViews.findViewById(R.id.titleView_591);
        colorView = (TextView)hasViews.findViewById(R.id.colorView);
        labelView = (TextView)hasViews.findViewById(R.id.labelView);
        // Called last so colorView has already been found; if the layout lacked that id,
        // applyColors would fail on a null view.
        applyColors();
    }
}
