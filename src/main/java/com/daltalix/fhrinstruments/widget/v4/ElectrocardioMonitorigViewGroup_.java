/*
 * Subclass that inflates R.layout.layout_electrocardio_monitor_list_item into the row and binds
 * its three text views by id. build constructs the view and calls onFinishInflate directly, which
 * inflates once, guarded by the inflated flag, and then fires the notifier. init_ registers the
 * onViewChanged listener during construction, before any inflation happens.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ElectrocardioMonitorigViewGroup_
    extends ElectrocardioMonitorigViewGroup
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public ElectrocardioMonitorigViewGroup_(Context context) {
        super(context);
        init_();
    }

    public static ElectrocardioMonitorigViewGroup build(Context context) {
        ElectrocardioMonitorigViewGroup_ instance = new ElectrocardioMonitorigViewGroup_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.layout_electrocardio_monitor_list_item, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        heartRateView = ((TextView) hasViews.findViewById(R.id.heart_rate));
        testTimeView = ((TextView) hasViews.findViewById(R.id.test_time));
        stateView = ((TextView) hasViews.findViewById(R.id.state));
    }

}
