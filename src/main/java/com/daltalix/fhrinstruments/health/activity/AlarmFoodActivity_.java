package com.daltalix.fhrinstruments.health.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the layout's views and click listeners, then runs initViews.
 */
public final class AlarmFoodActivity_
    extends AlarmFoodActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate, so listener registration targets
        // this instance. The previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires notifyViewChanged, which binds the views and calls initViews.
        // This must come after super.onCreate.
        setContentView(2130903050);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds the fields and runs initViews again, which re-applies the
        // alarm switches.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        lunchText = ((TextView) hasViews.findViewById(2131558513));
        addDinnerText = ((TextView) hasViews.findViewById(2131558521));
        addLunchText = ((TextView) hasViews.findViewById(2131558515));
        addDinnerLayout = ((RelativeLayout) hasViews.findViewById(2131558519));
        breakfastLayout = ((RelativeLayout) hasViews.findViewById(2131558508));
        addBreakfastText = ((TextView) hasViews.findViewById(2131558511));
        dinnerLayout = ((RelativeLayout) hasViews.findViewById(2131558516));
        lunchLayout = ((RelativeLayout) hasViews.findViewById(2131558512));
        foodCheck = ((CheckedTextView) hasViews.findViewById(2131558506));
        addFoodCheck = ((CheckedTextView) hasViews.findViewById(2131558507));
        addBreakfastLayout = ((RelativeLayout) hasViews.findViewById(2131558510));
        addLunchLayout = ((RelativeLayout) hasViews.findViewById(2131558514));
        dinnerText = ((TextView) hasViews.findViewById(2131558518));
        breakfastText = ((TextView) hasViews.findViewById(2131558509));
        // Listeners are attached only to views present in the layout. A missing view is left
        // unbound without an error.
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
        // Called last, because initViews dereferences the fields bound above.
        initViews();
    }
}
