/*
 * Makes ItemMomDiary usable. build constructs the view and calls onFinishInflate, which on its
 * first call inflates item_momplan_diary into it and lets the notifier run onViewChanged, where
 * every annotated field is looked up by id. The constructor ties the listener to this instance's
 * notifier by swapping it in as current and then restoring the previous one. Fields stay null
 * until that first onFinishInflate, so bind and bindWithPrevious must come after it.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemMomDiary_
    extends ItemMomDiary
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemMomDiary_(Context context) {
        super(context);
        registerViewChangedListener();
    }

    public static ItemMomDiary build(Context context) {
        ItemMomDiary_ view = new ItemMomDiary_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.item_momplan_diary, this);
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
        addTimeView = ((TextView) hasViews.findViewById(R.id.timeAgo));
        // The cast requires the layout's imageContainer to be a MyLinearLayout.
        imageContainer = ((MyLinearLayout) hasViews.findViewById(R.id.imageContainer));
        groupView = ((TextView) hasViews.findViewById(R.id.group));
        moodImage = ((ImageView) hasViews.findViewById(R.id.moodImage));
        timeAgoView = ((TextView) hasViews.findViewById(R.id.addtime));
        contentView = ((TextView) hasViews.findViewById(R.id.content));
        deleteIcon = ((ImageView) hasViews.findViewById(R.id.delete_icon));
        shareIcon = ((ImageView) hasViews.findViewById(R.id.share_icon));
        extraIcon = ((ImageView) hasViews.findViewById(R.id.extra_icon));
        groupHeader = ((RelativeLayout) hasViews.findViewById(R.id.groupHeader));
    }

}
