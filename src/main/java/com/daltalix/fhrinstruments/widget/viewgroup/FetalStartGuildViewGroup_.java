/*
 * Wires FetalStartGuildViewGroup to its layout. create builds the view in code and calls
 * onFinishInflate itself, which inflates R.layout.layout_fetal_start_guild and then triggers
 * onViewChanged to fill titleView, iconView and descView. Only after that may setWeekInfo run.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FetalStartGuildViewGroup_ extends FetalStartGuildViewGroup
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FetalStartGuildViewGroup_(Context context) {
        super(context);
        init_();
    }

    /**
     * The view is not built from XML, so the framework would not call onFinishInflate. The
     * explicit call is what makes the fields usable before the instance is returned.
     */
    public static FetalStartGuildViewGroup create(Context context) {
        FetalStartGuildViewGroup_ instance = new FetalStartGuildViewGroup_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes a second onFinishInflate skip inflation and binding, so the children are
        // not added twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_fetal_start_guild, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Registers against this instance's notifier, then restores the previous static notifier so
     * other views being set up are unaffected.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout ids title, icon and desc map onto the fields setWeekInfo uses. If one is
        // missing from the layout, the field stays null.
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        iconView = ((ImageView) hasViews.findViewById(R.id.icon));
        descView = ((TextView) hasViews.findViewById(R.id.desc));
    }
}
