/*
 * Concrete class that makes Item_CollectionDoc_View usable. Its constructor registers it as a
 * view-changed listener. onFinishInflate inflates item_collection_doctor_view once and then
 * triggers onViewChanged, which binds the six child views by id. create is the entry point for
 * code; views inflated from XML get the same binding when the framework calls onFinishInflate.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_CollectionDoc_View_ extends Item_CollectionDoc_View
    implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_CollectionDoc_View_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view built in code never receives onFinishInflate from the framework. Calling it here
     * inflates the layout and binds the fields before the view is returned.
     */
    public static Item_CollectionDoc_View create(Context context) {
        Item_CollectionDoc_View_ view = new Item_CollectionDoc_View_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps inflation to a single pass, so repeated calls never add the layout's
        // children twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_collection_doctor_view, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current. So this instance's notifier is
        // swapped in for the call and then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If an id is missing from the layout, findViewById returns null and the setter that uses
        // that field fails. The follow_btn element must be a TextView because of the cast.
        hospitalText = ((TextView) hasViews.findViewById(R.id.doctor_home_doctor_hospital));
        nameText = ((TextView) hasViews.findViewById(R.id.doctor_home_doctor_name));
        titleText = ((TextView) hasViews.findViewById(R.id.doctor_title_tv_item));
        majorText = ((TextView) hasViews.findViewById(R.id.doctor_home_doctor_job));
        actionButton = ((TextView) hasViews.findViewById(R.id.follow_btn));
        avatar = ((CircleImageView) hasViews.findViewById(R.id.doctor_avatar_item));
    }

}
