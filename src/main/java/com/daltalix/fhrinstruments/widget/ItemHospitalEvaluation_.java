/*
 * Subclass that inflates item_hospital_evaluation into an ItemHospitalEvaluation and binds its
 * four text fields by id. The constructor registers this view with its own notifier.
 * onFinishInflate, whether from build or the framework, inflates the layout once and fires the
 * notifier, and onViewChanged then looks up each of the four views.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemHospitalEvaluation_
        extends ItemHospitalEvaluation
        implements HasViews, OnViewChangedListener {
    /**
     * Once true, further onFinishInflate calls skip inflation, so the row never holds two copies
     * of its layout.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemHospitalEvaluation_(Context context) {
        // The notifier field is already set here, since field initializers run as soon as the
        // super constructor returns.
        super(context);
        registerListeners();
    }

    public static ItemHospitalEvaluation build(Context context) {
        ItemHospitalEvaluation_ instance = new ItemHospitalEvaluation_(context);
        // A view built in code gets no onFinishInflate on its own, so build calls it before
        // handing the view out.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!this.initialized) {
            this.initialized = true;
            inflate(getContext(), R.layout.item_hospital_evaluation, this);
            this.notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerListeners() {
        // Only this registration sees this view's notifier; the previous static notifier is
        // restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.secondTextView = ((TextView) hasViews.findViewById(R.id.item_hospital_eva_second_tv));
        this.firstTextView = ((TextView) hasViews.findViewById(R.id.item_hospital_eva_first_tv));
        this.thirdTextView = ((TextView) hasViews.findViewById(R.id.item_hospital_eva_third_tv));
        this.fourthTextView = ((TextView) hasViews.findViewById(R.id.item_hospital_eva_fourth_tv));
    }
}
