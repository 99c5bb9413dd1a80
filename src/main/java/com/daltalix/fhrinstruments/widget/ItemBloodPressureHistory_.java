/*
 * Inflates R.layout.item_bloodpressure_history into an ItemBloodPressureHistory and binds the
 * state, pressure, heart rate and date views. The constructor first runs the parent's, which sets
 * the background, then registers the view with its private notifier; onFinishInflate adds the
 * layout once and fires that notifier, which calls onViewChanged. build creates and inflates a row
 * in one step, so setView can be called on the result.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemBloodPressureHistory_ extends ItemBloodPressureHistory
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemBloodPressureHistory_(Context context)
    {
        super(context);
        init_();
    }

    public static ItemBloodPressureHistory build(Context context)
    {
        ItemBloodPressureHistory_ itembloodpressurehistory_ = new ItemBloodPressureHistory_(context);
        // Without this call the four text views would be null, and setView would fail on its first
        // line.
        itembloodpressurehistory_.onFinishInflate();
        return itembloodpressurehistory_;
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
            inflate(getContext(), R.layout.item_bloodpressure_history, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        stateView = (TextView)hasViews.findViewById(R.id.stateView);
        pressureView = (TextView)hasViews.findViewById(R.id.pressureView);
        // heartRateView and dateView come from the heartRateText and titleText_258 ids, whose
        // names differ from the field names.
        heartRateView = (TextView)hasViews.findViewById(R.id.heartRateText);
        dateView = (TextView)hasViews.findViewById(R.id.titleText_258);
    }
}
