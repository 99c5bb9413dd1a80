/*
 * Subclass that fills AlarmFoodActivity's view fields and click listeners once the layout is set.
 * onCreate registers this object on its own OnViewChangedNotifier and inflates
 * activity_alarm_food. The overridden setContentView then notifies, which calls onViewChanged to
 * look up every field by id, attach listeners and finally run initViews.
 */
package com.daltalix.fhrinstruments.health.activity;

import com.daltalix.fhrinstruments.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlarmFoodActivity_
    extends AlarmFoodActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate, so the registration lands on this
        // instance's notifier, and the previous one is restored afterwards. setContentView still
        // notifies through the notifier field.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_alarm_food);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * All three setContentView overloads notify, so the fields are rebound whichever one is used.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    /**
     * Each listener is attached only when its view was found, so a layout missing an id leaves
     * that field null without failing here. initViews runs last because refreshTimeTexts uses all
     * of these fields.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        lunchText = ((TextView) hasViews.findViewById(R.id.tv_lunch));
        addDinnerText = ((TextView) hasViews.findViewById(R.id.tv_dinner_add));
        addLunchText = ((TextView) hasViews.findViewById(R.id.tv_lunch_add));
        addDinnerLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_dinner_add));
        breakfastLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_breakfast));
        addBreakfastText = ((TextView) hasViews.findViewById(R.id.tv_breakfast_add));
        dinnerLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_dinner));
        lunchLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_lunch));
        foodCheck = ((CheckedTextView) hasViews.findViewById(R.id.ct_food));
        addFoodCheck = ((CheckedTextView) hasViews.findViewById(R.id.ct_breakfast));
        addBreakfastLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_breakfast_add));
        addLunchLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_lunch_add));
        dinnerText = ((TextView) hasViews.findViewById(R.id.tv_dinner));
        breakfastText = ((TextView) hasViews.findViewById(R.id.tv_breakfast));
        if (addFoodCheck != null) {
            addFoodCheck.setOnClickListener(new AlarmFoodClick(this));
        }
        if (foodCheck != null) {
            foodCheck.setOnClickListener(new AlarmFoodClick2(this));
        }
        if (breakfastLayout != null) {
            breakfastLayout.setOnClickListener(new AlarmFoodClick3(this));
        }
        if (addBreakfastLayout != null) {
            addBreakfastLayout.setOnClickListener(new AlarmFoodClick4(this));
        }
        if (lunchLayout != null) {
            lunchLayout.setOnClickListener(new AlarmFoodClick5(this));
        }
        if (addLunchLayout != null) {
            addLunchLayout.setOnClickListener(new AlarmFoodClick6(this));
        }
        if (dinnerLayout != null) {
            dinnerLayout.setOnClickListener(new AlarmFoodClick7(this));
        }
        if (addDinnerLayout != null) {
            addDinnerLayout.setOnClickListener(new AlarmFoodClick8(this));
        }
        initViews();
    }
}
