/*
 * Extends Item_CommentProblem_View so that item_commnetproblem_view is inflated into it once and
 * its problem text and tag views are bound. The constructor registers onViewChanged on a
 * per-instance notifier. build runs onFinishInflate, which inflates the layout and fires that
 * notifier. onViewChanged assigns both fields and then calls bindListeners.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_CommentProblem_View_
        extends Item_CommentProblem_View
        implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_CommentProblem_View_(Context context) {
        super(context);
        init_();
    }

    public static Item_CommentProblem_View build(Context context) {
        Item_CommentProblem_View_ instance = new Item_CommentProblem_View_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // A repeated onFinishInflate is ignored here, so bindListeners runs only once per
        // instance.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_commnetproblem_view, this);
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
        problemText = ((TextView) hasViews.findViewById(R.id.problemText));
        tagsView = ((MultipleTextView) hasViews.findViewById(R.id.tagsView));
        // This comes after both assignments, so bindListeners sees problemText and tagsView
        // already set. Calling it earlier would hand it null fields.
        bindListeners();
    }
}
