/*
 * Generated subclass that inflates item_remotemonitor_report_bar and wires the parent's fields.
 * The constructor attaches this object to its own notifier; onFinishInflate inflates once, then
 * notifies, which runs onViewChanged. It has no create() factory, so the fields stay null until
 * onFinishInflate is called.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemRemotemonitorReportBar_ extends ItemRemotemonitorReportBar implements HasViews, OnViewChangedListener {

    /**
     * Guards the inflation so that a second onFinishInflate call does not add the layout again.
     */
    private boolean hasInflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();


    public ItemRemotemonitorReportBar_(Context context) {
        super(context);
        this.registerListeners();
    }

    @Override
    public void onFinishInflate() {

        if (!this.hasInflated) {

            this.hasInflated = true;
            inflate(this.getContext(), R.layout.item_remotemonitor_report_bar, this);
            // Must follow inflate, since onViewChanged looks the children up in the layout that
            // was just added.
            this.notifier.notifyViewChanged((HasViews) this);

        }

        super.onFinishInflate();

    }

    private void registerListeners() {

        // The static register call acts on whichever notifier is current, so this one is swapped
        // in for it and the previous notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        // Ids don't follow the field names: valueText comes from evaluationContent, timeText from
        // titleText_258 and titleText from titleText_174, so a layout id change means editing
        // these lines.
        valueText = (TextView) hasViews.findViewById(R.id.evaluationContent);
        timeText = (TextView) hasViews.findViewById(R.id.titleText_258);
        unitText = (TextView) hasViews.findViewById(R.id.unitText);
        statusIcon = (ImageView) hasViews.findViewById(R.id.statusIcon);
        titleText = (TextView) hasViews.findViewById(R.id.titleText_174);

    }

}
