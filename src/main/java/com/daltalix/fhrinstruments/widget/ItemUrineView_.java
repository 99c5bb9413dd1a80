/*
 * Generated subclass for the urine cell. The constructor attaches this object to its own notifier,
 * create() triggers onFinishInflate to inflate item_urine once, and the notifier then runs
 * onViewChanged to assign titleText, valueText and checkIcon. Until then, bind and getValue would
 * find null fields.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemUrineView_ extends ItemUrineView implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation when onFinishInflate runs more than once.
     */
    private boolean hasInflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemUrineView_(Context context) {
        super(context);
        this.registerListeners();
    }

    public static ItemUrineView create(Context context) {

        ItemUrineView_ instance = new ItemUrineView_(context);
        // Views created in code get no inflate-finished callback, so the factory calls it to
        // inflate and bind.
        instance.onFinishInflate();
        return instance;

    }

    @Override
    public void onFinishInflate() {

        if (!this.hasInflated) {

            this.hasInflated = true;
            inflate(this.getContext(), R.layout.item_urine, this);
            this.notifier.notifyViewChanged((HasViews) this);

        }

        super.onFinishInflate();

    }

    private void registerListeners() {

        // Makes this view's notifier current so the static call registers this listener there,
        // then puts back the notifier that was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        // The lookups use the suffixed ids titleView_1ca and valueText_457 and the id iconView for
        // the check icon.
        this.titleText = (TextView) hasViews.findViewById(R.id.titleView_1ca);
        this.valueText = (TextView) hasViews.findViewById(R.id.valueText_457);
        this.checkIcon = (ImageView) hasViews.findViewById(R.id.iconView);
    }

}
