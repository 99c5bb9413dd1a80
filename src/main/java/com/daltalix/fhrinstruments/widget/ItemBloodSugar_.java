/*
 * Subclass of ItemBloodSugar that inflates R.layout.item_blood_sugar into itself and assigns its
 * three TextViews. The constructor registers the instance as a listener on its own
 * OnViewChangedNotifier. create then calls onFinishInflate, which inflates the layout once and
 * fires that notifier, so onViewChanged finds the views by id. Callers should obtain instances
 * through create, so the fields are set before any setter runs.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemBloodSugar_ extends ItemBloodSugar implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is inflated and bound only once, even if onFinishInflate is called both
     * by create and again later.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemBloodSugar_(Context context) {
        super(context);
        init_();
    }

    public static ItemBloodSugar create(Context context) {
        ItemBloodSugar_ instance = new ItemBloodSugar_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.item_blood_sugar, this);
            viewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this instance's notifier only while registering the listener, then restores the
        // previous one so that registration stays scoped to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Layout ids differ from field names: titleView is R.id.title, valueView is R.id.value,
        // statusFlag is R.id.status_flag.
        titleView = (TextView) hasViews.findViewById(R.id.title);
        valueView = (TextView) hasViews.findViewById(R.id.value);
        statusFlag = (TextView) hasViews.findViewById(R.id.status_flag);
    }
}
