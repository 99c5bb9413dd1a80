/*
 * A subclass that inflates layout_urine_input_item into itself and binds valueText. The
 * constructor calls init_, which registers this view on its own notifier. build() then calls
 * onFinishInflate, which inflates the layout and fires that notifier, so onViewChanged sets
 * valueText before the instance is returned.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UrineInputViewGroup_ extends UrineInputViewGroup implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UrineInputViewGroup_(Context context) {
        super(context);
        init_();
    }

    public static UrineInputViewGroup build(Context context) {
        UrineInputViewGroup_ instance = new UrineInputViewGroup_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate call from inflating the layout into this view
        // again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_urine_input_item, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped so that registration lands on this instance's
        // notifier. It is then restored so registrations made elsewhere are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        valueText = ((TextView) hasViews.findViewById(R.id.urine_input_value));
    }
}
