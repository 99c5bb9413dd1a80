/*
 * Generated subclass for the daily diet row. The constructor attaches this object to its own
 * notifier, create() triggers onFinishInflate to inflate item_today_diet once, and the notifier
 * then calls onViewChanged. That method assigns the parent's text and icon fields and attaches a
 * DietClickListener to the record button, after which bindMeal can be used.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemTodayDiet_ extends ItemTodayDiet implements HasViews, OnViewChangedListener {

    /**
     * Set on the first inflation, so later onFinishInflate calls skip both the inflate and the
     * rebinding.
     */
    private boolean hasInflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemTodayDiet_(Context context) {
        super(context);
        this.registerListeners();
    }

    public static ItemTodayDiet create(Context context) {
        ItemTodayDiet_ instance = new ItemTodayDiet_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {

        if (!this.hasInflated) {

            this.hasInflated = true;
            inflate(this.getContext(), R.layout.item_today_diet, this);
            this.notifier.notifyViewChanged((HasViews) this);

        }

        super.onFinishInflate();

    }

    private void registerListeners() {

        // Registration targets the current static notifier, so this view's notifier is swapped in
        // for the call and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        // Several ids differ from the field names: kcalText comes from calorieText, sugarText from
        // sugarView, and tagView and statusIcon from suffixed ids.
        this.tagView = (TextView) hasViews.findViewById(R.id.tagView_558);
        this.recommendText = (TextView) hasViews.findViewById(R.id.recommendText);
        this.recordButton = (TextView) hasViews.findViewById(R.id.todaydiet_record_button);
        this.statusIcon = (ImageView) hasViews.findViewById(R.id.statusIcon_55a);
        this.kcalText = (TextView) hasViews.findViewById(R.id.calorieText);
        this.mealTypeText = (TextView) hasViews.findViewById(R.id.mealTypeText);
        this.sugarText = (TextView) hasViews.findViewById(R.id.sugarView);
        // The listener is attached only when the layout actually contains the record button, so a
        // missing id leaves the button unset rather than failing here.
        if (this.recordButton != null) {
            this.recordButton.setOnClickListener(new DietClickListener(this));
        }

    }

}
