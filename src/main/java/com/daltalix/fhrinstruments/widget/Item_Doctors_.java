/*
 * Concrete class that makes Item_Doctors usable. Each of its three constructors registers it as a
 * view-changed listener, and onFinishInflate inflates item_doctors once and binds the eight child
 * views by id. Code should obtain an instance through build, which inflates before returning. An
 * instance created from XML is inflated when the framework calls onFinishInflate after reading the
 * layout.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Doctors_ extends Item_Doctors implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_Doctors_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public Item_Doctors_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public Item_Doctors_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view constructed in code never gets onFinishInflate from the framework, so build calls it
     * itself. Without that call every view field would stay null.
     */
    public static Item_Doctors build(Context context) {
        Item_Doctors_ instance = new Item_Doctors_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps inflation to a single pass, so a second call from the framework or from
        // code never adds the children again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_doctors, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current. So this instance's notifier is
        // swapped in for the call and the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field used by the parent's setters is assigned here. If an id is missing from the
        // layout, that field stays null and any setter using it fails.
        detailView = (TextView) hasViews.findViewById(R.id.item_doctors_detail);
        nameText = (TextView) hasViews.findViewById(R.id.item_doctors_name);
        skilledText = (TextView) hasViews.findViewById(R.id.item_doctors_skilled);
        arrowImage = (ImageView) hasViews.findViewById(R.id.item_doctors_arrow_iv);
        avatar = (SelectableRoundedImageView) hasViews.findViewById(R.id.event_doctor_avatar_iv);
        hospitalText = (TextView) hasViews.findViewById(R.id.item_doctors_hospital);
        fansText = (TextView) hasViews.findViewById(R.id.item_doctors_fans_numbers);
        majorText = (TextView) hasViews.findViewById(R.id.item_doctors_major);
    }

}
