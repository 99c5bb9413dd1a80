/*
 * Supplies ErrorView's layout and view binding for all three constructors. Each constructor first
 * runs ErrorView's own setup, then registers this view on its private notifier. onFinishInflate
 * inflates layout_no_net_work once and fires the notifier, so onViewChanged fills the four view
 * fields. Until then the fields are null, so the setters need the view to be inflated first,
 * either from XML or through create.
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

public final class ErrorView_ extends ErrorView
    implements HasViews, OnViewChangedListener
{
    /**
     * Set on the first onFinishInflate, so a repeated call does not inflate the layout again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ErrorView_(Context context)
    {
        super(context);
        registerNotifier();
    }

    public ErrorView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        registerNotifier();
    }

    public ErrorView_(Context context, AttributeSet attrs, int i)
    {
        super(context, attrs, i);
        registerNotifier();
    }

    public static ErrorView create(Context context)
    {
        ErrorView_ errorview_ = new ErrorView_(context);
        errorview_.onFinishInflate();
        return errorview_;
    }

    @Override
    public void onFinishInflate()
    {
        if (!initialized)
        {
            initialized = true;
            inflate(getContext(), R.layout.layout_no_net_work, this);
            notifier.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs on every call, after the one-time inflation.
        super.onFinishInflate();
    }

    private void registerNotifier()
    {
        // The current notifier is replaced only for the registration and restored at once, so this
        // listener is tied to this view's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        downTextView = (TextView)hasViews.findViewById(R.id.downTextView);
        actionButton = (TextView)hasViews.findViewById(R.id.actionButton);
        iconView = (ImageView)hasViews.findViewById(R.id.iconView_5ab);
        titleView = (TextView)hasViews.findViewById(R.id.titleView_5ac);
    }
}
