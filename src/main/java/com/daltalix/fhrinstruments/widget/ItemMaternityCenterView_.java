/*
 * Makes ItemMaternityCenterView usable. build creates the view and triggers onFinishInflate, which
 * inflates item_maternitycenter_view into it once. Through the notifier it then runs onViewChanged
 * to look up each field by id. The constructor briefly makes this view's notifier the current one
 * and restores the previous notifier afterwards, so the listener is tied only to this instance.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemMaternityCenterView_
    extends ItemMaternityCenterView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemMaternityCenterView_(Context context) {
        super(context);
        registerViewChangedListener();
    }

    public static ItemMaternityCenterView build(Context context) {
        ItemMaternityCenterView_ view = new ItemMaternityCenterView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.item_maternitycenter_view, this);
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
        moneyView = ((TextView) hasViews.findViewById(R.id.money));
        numsView = ((TextView) hasViews.findViewById(R.id.nums));
        // Field names and ids differ here: recommendBadge comes from hot_badge, timesView from
        // timeAgo and nameView from hospitalName.
        recommendBadge = ((ImageView) hasViews.findViewById(R.id.hot_badge));
        timesView = ((TextView) hasViews.findViewById(R.id.timeAgo));
        hospitalImage = ((ImageView) hasViews.findViewById(R.id.hospital_image));
        nameView = ((TextView) hasViews.findViewById(R.id.hospitalName));
    }

}
