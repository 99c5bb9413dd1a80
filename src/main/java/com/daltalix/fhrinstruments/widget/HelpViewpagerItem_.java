/*
 * Builds a HelpViewpagerItem by inflating R.layout.helpviewpageritem into itself and then binding
 * firstItem, secondItem and thirdItem to the HelpItemView children of that layout. The constructor
 * registers the instance with a private notifier, and onFinishInflate inflates once and fires that
 * notifier, which calls back onViewChanged to fill the fields. Code that creates the view directly
 * should use build, which runs onFinishInflate so the fields are set before use.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelpViewpagerItem_
    extends HelpViewpagerItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added only once, even if both build and the
     * framework call it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HelpViewpagerItem_(Context context)
    {
        super(context);
        init_();
    }

    public static HelpViewpagerItem build(Context context)
    {
        HelpViewpagerItem_ helpviewpageritem_ = new HelpViewpagerItem_(context);
        helpviewpageritem_.onFinishInflate();
        return helpviewpageritem_;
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
            inflate(getContext(), R.layout.helpviewpageritem, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        firstItem = (HelpItemView)hasViews.findViewById(R.id.firstItem);
        secondItem = (HelpItemView)hasViews.findViewById(R.id.secondItem);
        thirdItem = (HelpItemView)hasViews.findViewById(R.id.thirdItem);
    }
}
