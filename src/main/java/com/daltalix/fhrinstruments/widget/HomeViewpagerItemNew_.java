/*
 * Inflates home_viewpager_item once into a HomeViewpagerItemNew and binds its image and title
 * views. The constructor registers the page with its own notifier. onFinishInflate inflates the
 * layout and fires that notifier, and the callback fills the fields and then lays out the image.
 * There is only a Context constructor, so pages are made in code through build.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeViewpagerItemNew_ extends HomeViewpagerItemNew implements HasViews, OnViewChangedListener {
    /**
     * Guard so that a repeated onFinishInflate call neither inflates the layout again nor rebinds
     * the views.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeViewpagerItemNew_(Context context) {
        super(context);
        init_();
    }

    public static HomeViewpagerItemNew build(Context context) {
        HomeViewpagerItemNew_ instance = new HomeViewpagerItemNew_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.home_viewpager_item, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = ((ImageView) hasViews.findViewById(R.id.home_head_image));
        titleView = ((TextView) hasViews.findViewById(R.id.home_head_title));
        // Runs after both lookups, so it can use the bound fields.
        applyImageLayout();
    }
}
