/*
 * Subclass of ItemNutrientElements that inflates item_nutrient_elements into itself and assigns
 * its two text views. The constructor registers this instance on its own OnViewChangedNotifier.
 * onFinishInflate inflates the layout and fires the notifier, which calls onViewChanged. build
 * does all of this at once, so setView can be called on the view it returns.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemNutrientElements_ extends ItemNutrientElements
        implements HasViews, OnViewChangedListener {
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ItemNutrientElements_(Context context) {
        super(context);
        registerNotifier();
    }

    public static ItemNutrientElements build(Context context) {
        ItemNutrientElements_ view = new ItemNutrientElements_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate call from inflating the layout again.
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.item_nutrient_elements, this);
            viewChangedNotifier.notifyViewChanged((HasViews)this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // The notifier swap limits the registration to this instance's notifier and then puts back
        // the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups depend on the inflate step in onFinishInflate having already run.
        elementNameView = (TextView)hasViews.findViewById(R.id.elementNameView);
        valueView = (TextView)hasViews.findViewById(R.id.valueView);
    }
}
