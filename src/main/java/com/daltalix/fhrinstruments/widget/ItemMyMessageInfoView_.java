/*
 * Subclass of ItemMyMessageInfoView that inflates item_mymassege_view into itself and fills the
 * five inherited view fields once inflation finishes. The constructor registers this instance on a
 * private OnViewChangedNotifier, and onFinishInflate fires it after inflating. There is no build
 * method in this class, so onFinishInflate has to run before any field is read.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemMyMessageInfoView_ extends ItemMyMessageInfoView
        implements HasViews, OnViewChangedListener {
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ItemMyMessageInfoView_(Context context) {
        super(context);
        registerNotifier();
    }

    @Override
    public void onFinishInflate() {
        // This guard keeps a repeated onFinishInflate call from inflating the layout twice or
        // assigning the fields again.
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.item_mymassege_view, this);
            viewChangedNotifier.notifyViewChanged((HasViews)this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // Swaps in this instance's notifier only while registering the listener, then puts the
        // previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Three ids do not match their field names: nameView comes from titleText_174, timeView
        // from titleText_258 and contentView from evaluationContent.
        nameView = (TextView)hasViews.findViewById(R.id.titleText_174);
        avatarView = (CircleImageView)hasViews.findViewById(R.id.avatarView);
        countView = (TextView)hasViews.findViewById(R.id.countView_50f);
        timeView = (TextView)hasViews.findViewById(R.id.titleText_258);
        contentView = (TextView)hasViews.findViewById(R.id.evaluationContent);
    }
}
