/*
 * Generated subclass for the food search row. The constructor attaches this object to a private
 * notifier; create() triggers onFinishInflate, which inflates item_search_food once and fires the
 * notifier. onViewChanged then assigns calorieText, foodImage and nameText, after which setView
 * can be called.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemSearchFood_ extends ItemSearchFood implements HasViews, OnViewChangedListener {

    /**
     * Prevents a second inflation if onFinishInflate is called again.
     */
    private boolean hasInflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemSearchFood_(Context context) {
        super(context);
        this.registerListeners();
    }

    public static ItemSearchFood create(Context context) {
        ItemSearchFood_ instance = new ItemSearchFood_(context);
        // A view built in code gets no onFinishInflate from the framework, so the factory calls it
        // to inflate and bind.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {

        if (!this.hasInflated) {

            this.hasInflated = true;
            inflate(this.getContext(), R.layout.item_search_food, this);
            this.notifier.notifyViewChanged((HasViews) this);

        }

        super.onFinishInflate();

    }

    private void registerListeners() {

        // The listener has to go on this view's notifier, so that notifier is made current just
        // for the static register call and the previous one is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        // Field names match the layout ids here, so each lookup can be checked directly against
        // item_search_food.
        this.calorieText = (TextView) hasViews.findViewById(R.id.calorieText);
        this.foodImage = (ImageView) hasViews.findViewById(R.id.foodImage);
        this.nameText = (TextView) hasViews.findViewById(R.id.nameText);

    }

}
