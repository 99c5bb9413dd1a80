/*
 * Subclass of ItemRecordDiet that inflates item_record_diet into itself, assigns its seven view
 * fields and attaches an AddFoodClickListener to addFoodButton. The constructor registers this
 * instance on its own OnViewChangedNotifier. onFinishInflate fires that notifier after inflating,
 * which runs onViewChanged. build does all of this immediately, so bindRecord can be called on the
 * view it returns.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemRecordDiet_ extends ItemRecordDiet
        implements HasViews, OnViewChangedListener {
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ItemRecordDiet_(Context context) {
        super(context);
        registerNotifier();
    }

    public static ItemRecordDiet build(Context context) {
        ItemRecordDiet_ view = new ItemRecordDiet_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Inflating only once keeps a repeated onFinishInflate call from adding the layout twice.
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.item_record_diet, this);
            viewChangedNotifier.notifyViewChanged((HasViews)this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // The library notifier is replaced only while this listener registers, then the previous
        // one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // kcalView is read from calorieText and nameView from nameText, not from ids matching
        // their names.
        kcalView = (TextView)hasViews.findViewById(R.id.calorieText);
        addFoodButton = (TextView)hasViews.findViewById(R.id.addFoodButton);
        foodImageView = (ImageView)hasViews.findViewById(R.id.foodImageView);
        nameView = (TextView)hasViews.findViewById(R.id.nameText);
        weightView = (TextView)hasViews.findViewById(R.id.weightView);
        tagView = (TextView)hasViews.findViewById(R.id.tagView);
        sugarView = (TextView)hasViews.findViewById(R.id.sugarView);
        // The listener is attached only when the layout contains addFoodButton.
        if (addFoodButton != null) {
            addFoodButton.setOnClickListener(new AddFoodClickListener(this));
        }
    }
}
