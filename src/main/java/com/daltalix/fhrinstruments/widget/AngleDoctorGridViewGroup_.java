/*
 * Binding subclass for the grid cell that inflates grid_item_angle_doctor into itself and assigns
 * the label, icon and check mark. The constructor registers the instance with its own notifier.
 * The first onFinishInflate inflates the layout and notifies, which fills the fields through
 * onViewChanged.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AngleDoctorGridViewGroup_ extends AngleDoctorGridViewGroup implements HasViews, OnViewChangedListener {
    /**
     * Set once, so a repeated onFinishInflate does not inflate the children twice.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public AngleDoctorGridViewGroup_(Context context) {
        super(context);
        registerViewListener() ; 
    }

    public static AngleDoctorGridViewGroup create(Context context) {
        AngleDoctorGridViewGroup_ instance = new AngleDoctorGridViewGroup_(context);
        // Runs inflation now, because a view built in code gets no framework onFinishInflate;
        // setView is safe only after this.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.grid_item_angle_doctor, this);
            // Notifying after inflate ensures findViewById in onViewChanged finds the new
            // children.
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerViewListener() {
        // Swaps the static current notifier to the instance's own, registers, then restores it, so
        // the listener belongs only to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // Each lookup casts to the declared field type; an id absent from the layout leaves the
        // field null.
        checkMark = ((ImageView) view.findViewById(R.id.check_mark));
        icon = ((ImageView) view.findViewById(R.id.icon));
        label = ((TextView) view.findViewById(R.id.label));
    }
}
