/*
 * Concrete class that builds the user-side advisory entry. Its constructor registers it as a
 * view-changed listener. onFinishInflate inflates item_advisory_detail_user once and then triggers
 * onViewChanged, which looks up each child by id and assigns the fields the parent uses. Code
 * should obtain instances through create, because the view fields stay null until inflation has
 * run.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Adviroy_Detail_UserView_ extends Item_Adviroy_Detail_UserView
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_Adviroy_Detail_UserView_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen only once, even if both create and the framework call
        // onFinishInflate, so the layout's children are never added twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_advisory_detail_user, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static registration goes to whichever notifier is current. So this instance's
        // notifier is swapped in for the call and the previous one is restored afterwards, leaving
        // other views' registrations untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static Item_Adviroy_Detail_UserView create(Context context) {
        Item_Adviroy_Detail_UserView_ view = new Item_Adviroy_Detail_UserView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameText = ((TextView) hasViews.findViewById(R.id.item_advisory_detail_name));
        contentText = ((TextView) hasViews.findViewById(R.id.item_advisory_detail_text));
        voiceText = ((TextView) hasViews.findViewById(R.id.item_advisory_detail_image_time));
        userIcon = ((CircleImageView) hasViews.findViewById(R.id.item_act_pic));
        image = ((ImageView) hasViews.findViewById(R.id.item_advisory_detail_image));
    }

}
