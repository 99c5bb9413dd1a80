/*
 * Subclass that inflates the tile layout into itself and fills the parent's view fields from it.
 * build creates an instance and calls onFinishInflate at once. That call inflates
 * R.layout.layout_angel_doctor_home_small, then the notifier calls onViewChanged, which finds each
 * view by id. The inflated flag stops a second onFinishInflate call from adding the layout again.
 */
package com.daltalix.fhrinstruments.widget.v4;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AngelDoctorHomeSmallViewGroup_
    extends AngelDoctorHomeSmallViewGroup
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public AngelDoctorHomeSmallViewGroup_(Context context) {
        super(context);
        init_();
    }

    public static AngelDoctorHomeSmallViewGroup build(Context context) {
        AngelDoctorHomeSmallViewGroup_ instance = new AngelDoctorHomeSmallViewGroup_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.layout_angel_doctor_home_small, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's own notifier only long enough to register this view as its
        // listener, then restores the previous notifier so other objects' registrations go to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        subtitleText = ((TextView) hasViews.findViewById(R.id.widget_aruging_training_task_verb));
        iconView = ((ImageView) hasViews.findViewById(R.id.widget_aruging_training_task_icon));
        titleText = ((TextView) hasViews.findViewById(R.id.widget_aruging_training_task_status));
    }

}
