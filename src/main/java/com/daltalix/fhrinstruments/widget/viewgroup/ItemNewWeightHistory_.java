/*
 * Binds ItemNewWeightHistory to R.layout.item_weight_new_history. Construction registers the
 * instance with its own notifier. create then calls onFinishInflate, which inflates once and fires
 * onViewChanged to look up the six views. Both setViews and setOximeterViews read those fields, so
 * they must run after create returns.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemNewWeightHistory_ extends ItemNewWeightHistory
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemNewWeightHistory_(Context context) {
        super(context);
        init_();
    }

    /**
     * Views built in code do not receive onFinishInflate from the framework, so this call is what
     * inflates and binds before the instance is handed out.
     */
    public static ItemNewWeightHistory create(Context context) {
        ItemNewWeightHistory_ instance = new ItemNewWeightHistory_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps repeat calls from adding the layout's children a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_weight_new_history, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Swaps in this instance's notifier only for the registration, then restores the earlier one
     * so nested setup keeps its own listener list.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by its layout id. A missing id leaves that field null, and the
        // matching setText call would then fail.
        basalView = ((TextView) hasViews.findViewById(R.id.weight_basal_metabolism_txt));
        iconView = ((ImageView) hasViews.findViewById(R.id.type_item_loc_img));
        bodyFatView = ((TextView) hasViews.findViewById(R.id.weight_body_fat_txt));
        pregWeekView = ((TextView) hasViews.findViewById(R.id.preg_week_txt));
        dateView = ((TextView) hasViews.findViewById(R.id.exam_date_txt));
        weightView = ((TextView) hasViews.findViewById(R.id.weight_txt));
    }
}
