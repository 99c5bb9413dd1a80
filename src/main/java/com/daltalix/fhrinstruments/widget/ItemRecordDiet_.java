package com.daltalix.fhrinstruments.widget;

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
        if (!hasInflated) {
            hasInflated = true;
            // Inflation happens here, once. Before this, every field, including addFoodButton, is
            // null.
            inflate(getContext(), 2130903408, this);
            viewChangedNotifier.notifyViewChanged((HasViews)this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        kcalView = (TextView)hasViews.findViewById(2131558754);
        addFoodButton = (TextView)hasViews.findViewById(2131559738);
        foodImageView = (ImageView)hasViews.findViewById(2131559736);
        nameView = (TextView)hasViews.findViewById(2131558798);
        weightView = (TextView)hasViews.findViewById(2131558975);
        tagView = (TextView)hasViews.findViewById(2131559739);
        sugarView = (TextView)hasViews.findViewById(2131559737);
        // The listener is attached only when the layout contains this id; without it, add-food
        // clicks are not handled.
        if (addFoodButton != null) {
            addFoodButton.setOnClickListener(new AddFoodClickListener(this));
        }
    }
}
