/*
 * Makes ItemMoreView usable, either from code through build or from XML through the AttributeSet
 * constructor. Either way, onFinishInflate inflates item_more_layout into the view once and has
 * the notifier call onViewChanged to look up the five fields by id. Each constructor registers the
 * listener on this instance's own notifier by making it current briefly and restoring the previous
 * notifier. alreadyInflated stops a later onFinishInflate from inflating the layout a second time.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemMoreView_
    extends ItemMoreView
    implements HasViews, OnViewChangedListener
{
    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemMoreView_(Context context) {
        super(context);
        registerViewChangedListener();
    }

    /**
     * This constructor also registers the listener, so a view inflated from XML gets its fields
     * bound when the framework calls onFinishInflate.
     */
    public ItemMoreView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerViewChangedListener();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.item_more_layout, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerViewChangedListener() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ItemMoreView build(Context context) {
        ItemMoreView_ view = new ItemMoreView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        iconView = ((ImageView) hasViews.findViewById(R.id.iconView));
        redPointer = ((ImageView) hasViews.findViewById(R.id.redPointer));
        secondTitleView = ((TextView) hasViews.findViewById(R.id.secondTitleView));
        bottomLine = ((TextView) hasViews.findViewById(R.id.bottom_line));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
    }

}
