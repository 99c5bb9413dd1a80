/*
 * Concrete row view that inflates item_home_listview into itself and binds the parent's view
 * fields by id. The constructor registers the instance with its own notifier. onFinishInflate
 * inflates once and fires that notifier, which calls onViewChanged to look up each child. build is
 * the way to create a row in code, because no XML inflater calls onFinishInflate there.
 */
package com.daltalix.fhrinstruments.bean.response;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("ResourceAsColor")
public final class ItemHomeListView_ extends ItemHomeListView implements HasViews, OnViewChangedListener {
    /**
     * Guards against inflating the layout twice when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemHomeListView_(final Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_home_listview, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    public static ItemHomeListView build(Context context) {
        ItemHomeListView_ instance = new ItemHomeListView_(context);
        // Called by hand because a view made in code does not get onFinishInflate from an
        // inflater; without this call every bound field stays null.
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this instance's notifier so the static register call attaches this listener to
        // it, then restores the previous notifier so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        tvSourceIcon = (ImageView) hasViews.findViewById(R.id.iv_source_icon);
        ivLineB = (ImageView) hasViews.findViewById(R.id.iv_line_b);
        ivVideo = (ImageView) hasViews.findViewById(R.id.iv_video);
        tvSource = (TextView) hasViews.findViewById(R.id.tv_source);
        tvTitle = (TextView) hasViews.findViewById(R.id.tv_title);
        tvTime = (TextView) hasViews.findViewById(R.id.tv_time);
        ivIcon = (ImageView) hasViews.findViewById(R.id.iv_icon);
        tvLikeCount = (TextView) hasViews.findViewById(R.id.tv_like_count);
    }

}
