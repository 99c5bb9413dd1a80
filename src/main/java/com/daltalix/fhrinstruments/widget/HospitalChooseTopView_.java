/*
 * Inflates R.layout.hospital_choose_top into a HospitalChooseTopView and binds its five text
 * fields. The constructor only registers the view with its private notifier; onFinishInflate adds
 * the layout once and fires the notifier, which calls onViewChanged. build makes an instance in
 * code and runs onFinishInflate at once, so every setter can be used on the returned view straight
 * away.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HospitalChooseTopView_ extends HospitalChooseTopView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HospitalChooseTopView_(Context context)
    {
        super(context);
        init_();
    }

    public static HospitalChooseTopView build(Context context)
    {
        HospitalChooseTopView_ hospitalchoosetopview_ = new HospitalChooseTopView_(context);
        // Without this call the text fields would still be null, since no XML inflation will
        // trigger it for a view made in code.
        hospitalchoosetopview_.onFinishInflate();
        return hospitalchoosetopview_;
    }

    private void init_()
    {
        // Register this view with its own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.hospital_choose_top, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // The frameLayout01 and container2 ids must be TextViews in the layout for these casts to
        // succeed.
        hospitalNameView = (TextView)hasViews.findViewById(R.id.frameLayout01);
        chooseOtherView = (TextView)hasViews.findViewById(R.id.container2);
        cityNameView = (TextView)hasViews.findViewById(R.id.cityNameView);
        hospitalTitleView = (TextView)hasViews.findViewById(R.id.hospitalTitleView);
        hiddenView = (TextView)hasViews.findViewById(R.id.hiddenView);
    }
}
