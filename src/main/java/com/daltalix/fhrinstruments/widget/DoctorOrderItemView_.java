/*
 * Supplies DoctorOrderItemView's layout and view binding. The constructor registers this view on
 * its own notifier. onFinishInflate inflates item_doctor_order_list_ once and fires that notifier.
 * onViewChanged then assigns all ten view fields and calls initLayout, so padding and background
 * are applied only after the children exist. create calls onFinishInflate directly for views made
 * in code.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoctorOrderItemView_ extends DoctorOrderItemView
    implements HasViews, OnViewChangedListener

{

    /**
     * Set on the first onFinishInflate, so a repeated call does not inflate the layout again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public DoctorOrderItemView_(Context context)
    {
        super(context);
        registerNotifier();
    }

    public static DoctorOrderItemView create(Context context)
    {
        DoctorOrderItemView_ doctororderitemview_ = new DoctorOrderItemView_(context);
        doctororderitemview_.onFinishInflate();
        return doctororderitemview_;
    }

    @Override
    public void onFinishInflate()
    {
        if (!initialized)
        {
            initialized = true;
            inflate(getContext(), R.layout.item_doctor_order_list_, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier()
    {
        // The current notifier is replaced only for the registration and restored at once, so this
        // listener is tied to this view's notifier alone.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        hospitalView = (TextView)hasViews.findViewById(R.id.hospitalView_2e2);
        statusView = (TextView)hasViews.findViewById(R.id.statusView_483);
        deleteView = (ImageView)hasViews.findViewById(R.id.deleteView);
        // Several fields bind to ids with different names (avatarView_477, nameView_25a,
        // skilledView), so layout id changes must be mirrored here.
        doctorAvatar = (CircleImageView)hasViews.findViewById(R.id.avatarView_477);
        doctorNameView = (TextView)hasViews.findViewById(R.id.nameView_25a);
        timeAndCostView = (TextView)hasViews.findViewById(R.id.timeAndCostView);
        tipView = (TextView)hasViews.findViewById(R.id.tipView);
        infoView = (TextView)hasViews.findViewById(R.id.infoView);
        orderNoView = (TextView)hasViews.findViewById(R.id.orderNoView_482);
        detailView = (TextView)hasViews.findViewById(R.id.skilledView);
        // This must come after the lookups; it is the step marked @AfterViews.
        initLayout();
    }
}
