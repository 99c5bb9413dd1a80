/*
 * Inflates R.layout.layout_home_list_item into a HomeListItemView, binds the check box, title,
 * subtitle and icon, and then applies the row background and padding. The constructor only
 * registers the view with its private notifier; onFinishInflate adds the layout once and fires the
 * notifier, which runs onViewChanged. There is no build helper, so a view made in code needs
 * onFinishInflate called before its fields are used.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeListItemView_ extends HomeListItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeListItemView_(Context context)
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
            inflate(getContext(), R.layout.layout_home_list_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        checkBox = (CheckBox)hasViews.findViewById(R.id.checkBox);
        subtitleView = (TextView)hasViews.findViewById(R.id.subtitleView_594);
        titleView = (TextView)hasViews.findViewById(R.id.subtitleView);
        iconView = (ImageView)hasViews.findViewById(R.id.iconView_3a1);
        // Runs after every field is set, though the background and padding it applies do not
        // depend on the child views.
        applyLayout();
    }
}
