package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DoctorOrderItemView_ extends DoctorOrderItemView
    implements HasViews, OnViewChangedListener

{

    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public DoctorOrderItemView_(Context context)
    {
        super(context);
        registerNotifier();
    }

    /**
     * A view made in code gets no inflater callback, so create runs onFinishInflate to load the
     * layout and bind the fields.
     */
    public static DoctorOrderItemView create(Context context)
    {
        DoctorOrderItemView_ doctororderitemview_ = new DoctorOrderItemView_(context);
        doctororderitemview_.onFinishInflate();
        return doctororderitemview_;
    }

    @Override
    public void onFinishInflate()
    {
        // This guard stops the layout from being inflated twice if onFinishInflate is called both
        // by create and by an inflater.
        if (!initialized)
        {
            initialized = true;
            inflate(getContext(), 2130903345, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier()
    {
        // The previous notifier is swapped back in after registering, so only this instance's
        // notifier holds the listener.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        hospitalView = (TextView)hasviews.findViewById(2131559138);
        statusView = (TextView)hasviews.findViewById(2131559555);
        deleteView = (ImageView)hasviews.findViewById(2131559552);
        doctorAvatar = (CircleImageView)hasviews.findViewById(2131559543);
        doctorNameView = (TextView)hasviews.findViewById(2131559002);
        timeAndCostView = (TextView)hasviews.findViewById(2131559560);
        tipView = (TextView)hasviews.findViewById(2131559569);
        infoView = (TextView)hasviews.findViewById(2131559559);
        orderNoView = (TextView)hasviews.findViewById(2131559554);
        detailView = (TextView)hasviews.findViewById(2131559557);
        // initLayout runs last because it is the @AfterViews step and expects every field to be
        // bound.
        initLayout();
    }
}
