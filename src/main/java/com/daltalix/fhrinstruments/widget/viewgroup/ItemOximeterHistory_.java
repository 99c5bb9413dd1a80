/*
 * Binds ItemOximeterHistory to R.layout.item_oximeter_history. The constructor registers the
 * instance as a listener on its own notifier. create calls onFinishInflate, which inflates the
 * layout once and triggers onViewChanged to fill the six view fields. setOximeterViews can only
 * run after that.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemOximeterHistory_ extends ItemOximeterHistory
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemOximeterHistory_(Context context) {
        super(context);
        init_();
    }

    /**
     * The explicit onFinishInflate is required here because nothing in the framework calls it for
     * a view created in code.
     */
    public static ItemOximeterHistory create(Context context) {
        ItemOximeterHistory_ instance = new ItemOximeterHistory_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Runs the inflation and binding only once. Later calls go straight to the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_oximeter_history, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier current just long enough to register, then restores the prior
     * notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids share their names with the ones bound in ItemNewWeightHistory_, so lengthView
        // reads preg_week_txt, piView reads weight_basal_metabolism_txt, oxygenView reads
        // weight_body_fat_txt and pulseView reads weight_txt.
        iconView = ((ImageView) hasViews.findViewById(R.id.type_item_loc_img));
        lengthView = ((TextView) hasViews.findViewById(R.id.preg_week_txt));
        piView = ((TextView) hasViews.findViewById(R.id.weight_basal_metabolism_txt));
        oxygenView = ((TextView) hasViews.findViewById(R.id.weight_body_fat_txt));
        pulseView = ((TextView) hasViews.findViewById(R.id.weight_txt));
        timeView = ((TextView) hasViews.findViewById(R.id.exam_date_txt));
    }
}
