/*
 * Subclass of PopView that inflates item_pop into itself, binds popList and then runs initList.
 * The constructor registers this view with its own notifier. onFinishInflate inflates once and
 * fires that notifier, which calls onViewChanged. build runs this at once, so the returned menu
 * already has its list filled.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PopView_ extends PopView implements HasViews, OnViewChangedListener {
    /**
     * Set on the first onFinishInflate so the layout is not inflated and the list not filled a
     * second time.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PopView_(Context context) {
        super(context);
        init_();
    }

    public static PopView build(Context context) {
        PopView_ instance = new PopView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_pop, this);
            onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This notifier is swapped in only for the registration, then the earlier one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        popList = ((ListView) hasViews.findViewById(R.id.pop_list));
        // initList is called only after popList is set, so the adapter has a list to go to.
        initList();
    }
}
