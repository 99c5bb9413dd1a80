/*
 * Binds ItemPrivateDoctorView to R.layout.item_private_doctor_list. Construction registers the
 * instance with its own notifier. create calls onFinishInflate, which inflates once and then runs
 * onViewChanged to look up the eight child views, the CircleImageView avatar among them. setViews
 * relies on every one of those fields being set.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemPrivateDoctorView_ extends ItemPrivateDoctorView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemPrivateDoctorView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate itself, because a view built in code never gets that callback from the
     * framework, and the fields would otherwise stay null.
     */
    public static ItemPrivateDoctorView create(Context context) {
        ItemPrivateDoctorView_ instance = new ItemPrivateDoctorView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag ensures the layout is added to this RelativeLayout only once, even if
        // onFinishInflate is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_private_doctor_list, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Registers on this instance's notifier by making it current for a moment, then reinstates the
     * earlier notifier so other views' registrations stay separate.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each pd_ id maps to one field. The avatar cast expects the layout to hold a
        // CircleImageView at pd_avatar, or a ClassCastException follows.
        doctorNameView = ((TextView) hasViews.findViewById(R.id.pd_doctor_name));
        costView = ((TextView) hasViews.findViewById(R.id.pd_cost_txt));
        stateIconView = ((ImageView) hasViews.findViewById(R.id.pd_order_icon));
        endTimeView = ((TextView) hasViews.findViewById(R.id.pd_end_time));
        orderIdView = ((TextView) hasViews.findViewById(R.id.pd_order_id));
        avatarView = ((CircleImageView) hasViews.findViewById(R.id.pd_avatar));
        hospitalView = ((TextView) hasViews.findViewById(R.id.pd_hosptital));
        descView = ((TextView) hasViews.findViewById(R.id.pd_desc));
    }
}
