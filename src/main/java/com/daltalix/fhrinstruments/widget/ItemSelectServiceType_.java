/*
 * Generated subclass that inflates item_select_service_type once, in onFinishInflate. Because the
 * parent declares no bound views, the class implements no view-change listener. Its
 * registerListeners swaps its notifier in and straight back without registering anything, so
 * notifyViewChanged reaches no listener from this class.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemSelectServiceType_ extends ItemSelectServiceType implements HasViews {
    /**
     * Keeps a repeated onFinishInflate from adding the layout twice.
     */
    private boolean hasInflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemSelectServiceType_(Context context) {
        super(context);
        this.registerListeners();
    }

    @Override
    public void onFinishInflate() {
        if (!this.hasInflated) {
            this.hasInflated = true;
            inflate(this.getContext(), R.layout.item_select_service_type, this);
            // Only listeners registered on this notifier are reached, and this class registers
            // none itself.
            this.notifier.notifyViewChanged((HasViews) this);
        }

        super.onFinishInflate();
    }

    private void registerListeners() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
}
