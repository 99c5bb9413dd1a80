package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemRegistView_ extends ItemRegistView implements HasViews, OnViewChangedListener {

    private boolean hasInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemRegistView_(Context context) {
        super(context);
        this.registerListeners();
    }

    public static ItemRegistView create(Context context) {
        ItemRegistView_ instance = new ItemRegistView_(context);
        // The constructor alone does not inflate, so without this call every view field stays
        // null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and binding happen once, even if onFinishInflate runs again
        // after create().
        if (!this.hasInflated) {
            this.hasInflated = true;
            inflate(this.getContext(), 2130903411, this);
            this.notifier.notifyViewChanged((HasViews) this);
        }

        super.onFinishInflate();
    }

    private void registerListeners() {
        // Makes this instance's notifier current only while registering, then restores the
        // previous one, so an enclosing view's notifier is left untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the id is absent from the inflated layout, and that field
        // then stays null.
        doctorImageView = (SelectableRoundedImageView) hasViews.findViewById(2131558602);
        payInfoView = (TextView) hasViews.findViewById(2131559745);
        statusView = (TextView) hasViews.findViewById(2131558999);
        orderNoView = (TextView) hasViews.findViewById(2131558998);
        doctorNameView = (TextView) hasViews.findViewById(2131559012);
        majorView = (TextView) hasViews.findViewById(2131559013);
        titleView = (TextView) hasViews.findViewById(2131559744);
        hospitalView = (TextView) hasViews.findViewById(2131559014);
    }
}
