/*
 * Subclass that inflates R.layout.layout_food_save_history_item into the row and binds the
 * parent's ten view fields by id. build creates the view and calls onFinishInflate straight away,
 * so the row is ready for bindInfo when it is returned. init_ registers onViewChanged with a
 * private notifier during construction. That notifier fires only after the layout has been added.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FoodHistoryViewGroup_
    extends FoodHistoryViewGroup
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public FoodHistoryViewGroup_(Context context) {
        super(context);
        init_();
    }

    public static FoodHistoryViewGroup build(Context context) {
        FoodHistoryViewGroup_ instance = new FoodHistoryViewGroup_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes the inflation happen once, even if onFinishInflate is called again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.layout_food_save_history_item, this);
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
        // Any id missing from the layout makes findViewById return null, leaving that field null.
        breakfastAddView = ((RelativeLayout) hasViews.findViewById(R.id.breakfast_add_view));
        dinnerAddView = ((RelativeLayout) hasViews.findViewById(R.id.dinner_add_view));
        calorieView = ((TextView) hasViews.findViewById(R.id.calorie_view));
        pregnantWeekView = ((TextView) hasViews.findViewById(R.id.pregnant_week_view));
        lunchView = ((RelativeLayout) hasViews.findViewById(R.id.lunch_view));
        dinnerView = ((RelativeLayout) hasViews.findViewById(R.id.dinner_view));
        mealsContainer = ((LinearLayout) hasViews.findViewById(R.id.meals_container));
        dateView = ((TextView) hasViews.findViewById(R.id.date_view));
        lunchAddView = ((RelativeLayout) hasViews.findViewById(R.id.lunch_add_view));
        breakfastView = ((RelativeLayout) hasViews.findViewById(R.id.breakfast_view));
    }

}
