package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * This class has no build(). After the constructor, onFinishInflate must still be called before
 * the view has children and bound fields.
 */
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
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), 2130903393, this);
            viewChangedNotifier.notifyViewChanged((HasViews)this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // Temporarily swaps in this view's own notifier so the listener registers with it alone.
        // Restoring the previous notifier lets other views under construction keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameView = (TextView)hasViews.findViewById(2131558772);
        avatarView = (CircleImageView)hasViews.findViewById(2131558628);
        countView = (TextView)hasViews.findViewById(2131559695);
        timeView = (TextView)hasViews.findViewById(2131559000);
        contentView = (TextView)hasViews.findViewById(2131559513);
    }
}
