/*
 * Binds ItemBloodSugarHistory to R.layout.item_bloodsugar_history. create builds the view and
 * calls onFinishInflate directly, which inflates the layout once and, through the notifier, runs
 * onViewChanged to fill dateView, statusView, valueView and iconView. The setViews methods depend
 * on that having happened.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemBloodSugarHistory_ extends ItemBloodSugarHistory
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemBloodSugarHistory_(Context context) {
        super(context);
        init_();
    }

    /**
     * Needed because a view built in code never gets onFinishInflate from the framework. Without
     * this call, every field stays null.
     */
    public static ItemBloodSugarHistory create(Context context) {
        ItemBloodSugarHistory_ instance = new ItemBloodSugarHistory_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guarded so that a framework call after create does not inflate a second copy of the
        // layout.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_bloodsugar_history, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    /**
     * Temporarily makes this instance's notifier the static current one so that registration lands
     * on it, then puts the previous notifier back.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // dateView comes from titleText_258 and valueView from tip_txt, so the layout ids do not
        // follow the field names.
        dateView = ((TextView) hasViews.findViewById(R.id.titleText_258));
        statusView = ((TextView) hasViews.findViewById(R.id.status_txt));
        valueView = ((TextView) hasViews.findViewById(R.id.tip_txt));
        iconView = ((ImageView) hasViews.findViewById(R.id.type_item_loc_img));
    }
}
