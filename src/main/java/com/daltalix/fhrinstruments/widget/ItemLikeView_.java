/*
 * Completes ItemLikeView so it can be used. build constructs the view and calls onFinishInflate,
 * which inflates item_like_layout into it and has the notifier call onViewChanged, where each
 * field is looked up by id among the new children. The constructor registers this view with its
 * own notifier by making that notifier current, registering, and then putting the previous one
 * back, so other views' registrations are not affected. Until onFinishInflate has run, every field
 * is null.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemLikeView_
    extends ItemLikeView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemLikeView_(Context context) {
        super(context);
        registerViewChangedListener();
    }

    public static ItemLikeView build(Context context) {
        ItemLikeView_ view = new ItemLikeView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // alreadyInflated makes the layout inflate only once even if onFinishInflate is called
        // again; the super call still runs every time.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.item_like_layout, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerViewChangedListener() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        contentImage = ((ImageView) hasViews.findViewById(R.id.content_image));
        logoImage = ((ImageView) hasViews.findViewById(R.id.logo));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        extraImage = ((ImageView) hasViews.findViewById(R.id.extra_image));
        fromView = ((TextView) hasViews.findViewById(R.id.from));
        checkBox = ((CheckBox) hasViews.findViewById(R.id.check_box));
        videoIcon = ((ImageView) hasViews.findViewById(R.id.video_icon));
        praiseView = ((TextView) hasViews.findViewById(R.id.praise));
        newsIdView = ((TextView) hasViews.findViewById(R.id.news_id));
        timeAgoView = ((TextView) hasViews.findViewById(R.id.timeAgo));
    }

}
