/*
 * Subclass that inflates item_health_gallery into an ItemHealthGallery and binds typeView and
 * dataView by id. The constructor hooks this view to its private notifier. onFinishInflate, run by
 * build or by the framework, inflates once and fires that notifier, which calls onViewChanged to
 * assign the fields. setView is usable only after that.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemHealthGallery_
        extends ItemHealthGallery
        implements HasViews, OnViewChangedListener {
    /**
     * Ensures the layout is added only once, even if onFinishInflate runs more than once.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemHealthGallery_(Context context) {
        super(context);
        registerListeners();
    }

    public static ItemHealthGallery build(Context context) {
        ItemHealthGallery_ instance = new ItemHealthGallery_(context);
        // Views created in code never get onFinishInflate from the framework, so build triggers it
        // itself.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!this.initialized) {
            this.initialized = true;
            inflate(getContext(), R.layout.item_health_gallery, this);
            this.notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerListeners() {
        // The static notifier is replaced only for the registration call and then restored, so
        // this listener joins this view's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.typeView = ((TextView) hasViews.findViewById(R.id.item_health_mannger_type));
        this.dataView = ((TextView) hasViews.findViewById(R.id.item_health_mannger_data));
    }
}
