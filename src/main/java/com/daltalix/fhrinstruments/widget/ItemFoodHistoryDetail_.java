/*
 * Concrete subclass of ItemFoodHistoryDetail that inflates item_food_history_detail into itself
 * and fills the seven view fields by id. The constructor registers this object with its own
 * notifier. build, or the framework, then calls onFinishInflate, which inflates once and fires the
 * notifier so that onViewChanged assigns the fields. setView may be called only after that.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemFoodHistoryDetail_
        extends ItemFoodHistoryDetail
        implements HasViews, OnViewChangedListener {
    /**
     * Guards onFinishInflate so the layout is inflated and bound at most once, even if the
     * callback runs again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemFoodHistoryDetail_(Context context) {
        // The notifier field already exists here, because field initializers run as soon as the
        // super constructor returns.
        super(context);
        registerListeners();
    }

    /**
     * onFinishInflate is called by hand because a view made in code, not from XML, never receives
     * that callback, and its fields would stay null.
     */
    public static ItemFoodHistoryDetail build(Context context) {
        ItemFoodHistoryDetail_ instance = new ItemFoodHistoryDetail_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!this.initialized) {
            this.initialized = true;
            inflate(getContext(), R.layout.item_food_history_detail, this);
            this.notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerListeners() {
        // The static current notifier is swapped for this instance's, this object is registered on
        // it, and the previous notifier is put back, so the registration lands only on this view's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.carboView = ((TextView) hasViews.findViewById(R.id.item_food_history_detail_textview_carbo));
        this.fatView = ((TextView) hasViews.findViewById(R.id.item_food_history_detail_textview_fat));
        this.proteinView = ((TextView) hasViews.findViewById(R.id.item_food_history_detail_textview_protain));
        this.weightView = ((TextView) hasViews.findViewById(R.id.item_food_history_detail_textview_weight));
        this.calorieView = ((TextView) hasViews.findViewById(R.id.item_food_history_detail_textview_calorie));
        this.pictureView = ((SelectableRoundedImageView) hasViews.findViewById(R.id.item_food_history_detail_iv_picture));
        // The name field is looked up under an id from the search-detail layout; if
        // item_food_history_detail lacks that id, findViewById returns null and the field stays
        // null.
        this.foodNameView = ((TextView) hasViews.findViewById(R.id.item_search_detail_textview_name));
    }
}
