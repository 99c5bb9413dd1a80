/*
 * Adds layout inflation and view lookup to ItemMyFormView by inflating item_myform_layout into
 * itself and assigning the inherited view fields from it. The constructor registers this instance
 * as a listener on its own OnViewChangedNotifier. When onFinishInflate runs, it fires that
 * notifier, which calls onViewChanged. The static build method calls onFinishInflate right away,
 * so the fields are set before the caller uses them.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemMyFormView_ extends ItemMyFormView
        implements HasViews, OnViewChangedListener {
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ItemMyFormView_(Context context) {
        super(context);
        registerNotifier();
    }

    public static ItemMyFormView build(Context context) {
        ItemMyFormView_ view = new ItemMyFormView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen only once, so a repeated onFinishInflate call does not
        // add a second copy of the layout or notify again.
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.item_myform_layout, this);
            viewChangedNotifier.notifyViewChanged((HasViews)this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // Makes this instance's notifier the library's current one just long enough to register
        // this listener on it. It then restores the previous notifier, so views being set up
        // elsewhere keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Some ids differ from the field names: statusView is read from statusView_50a and
        // doctorView from nameView.
        orderIdView = (TextView)hasViews.findViewById(R.id.orderIdView);
        addressView = (TextView)hasViews.findViewById(R.id.addressView);
        statusView = (TextView)hasViews.findViewById(R.id.statusView_50a);
        statusBackground = (RelativeLayout)hasViews.findViewById(R.id.statusBackground);
        doctorView = (TextView)hasViews.findViewById(R.id.nameView);
        priceView = (TextView)hasViews.findViewById(R.id.priceView);
        addTimeView = (TextView)hasViews.findViewById(R.id.addTimeView);
    }
}
