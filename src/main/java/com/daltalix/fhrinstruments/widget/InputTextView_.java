/*
 * Inflates R.layout.layout_text into an InputTextView and binds titleView and subTitleView. The
 * constructor registers the view with its own notifier; onFinishInflate adds the layout once and
 * fires the notifier, which calls onViewChanged. build creates and inflates an instance in one
 * step, so the setters can be used on its result at once.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InputTextView_ extends InputTextView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InputTextView_(Context context)
    {
        super(context);
        init_();
    }

    public static InputTextView build(Context context)
    {
        InputTextView_ inputtextview_ = new InputTextView_(context);
        inputtextview_.onFinishInflate();
        return inputtextview_;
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
        // Checked so that calling onFinishInflate from build and again from the framework does not
        // add the layout twice.
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_text, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        titleView = (TextView)hasViews.findViewById(R.id.titleView);
        subTitleView = (TextView)hasViews.findViewById(R.id.subTitleView);
    }
}
