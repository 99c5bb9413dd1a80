/*
 * Subclass of ItemEletronicListView that inflates R.layout.item_eletronic_list into itself the
 * first time onFinishInflate runs, then fires its own notifier to assign the four views. It has no
 * static factory, so whoever constructs it with the Context constructor must make sure
 * onFinishInflate has run before calling setItemViews.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemEletronicListView_ extends ItemEletronicListView implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflate and rebind when onFinishInflate is called more than once.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemEletronicListView_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.item_eletronic_list, this);
            viewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view on its own notifier, then restores the notifier that was current
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // typeView is R.id.name, resultView is R.id.result and timeView is R.id.timeView.
        typeView = (TextView) hasViews.findViewById(R.id.name);
        imageView = (CircleImageView) hasViews.findViewById(R.id.imageView);
        resultView = (TextView) hasViews.findViewById(R.id.result);
        timeView = (TextView) hasViews.findViewById(R.id.timeView);
    }
}
