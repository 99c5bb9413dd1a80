/*
 * Subclass that inflates item_history_search_food into an ItemHistorySearchFood and binds textView
 * and imageView by id. The constructor attaches this view to its private notifier.
 * onFinishInflate, from build or the framework, inflates once and fires the notifier, whose
 * onViewChanged callback fills the fields. The setters are usable only after that.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemHistorySearchFood_
        extends ItemHistorySearchFood
        implements HasViews, OnViewChangedListener {
    /**
     * Prevents a second inflation and rebinding if onFinishInflate is called again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemHistorySearchFood_(Context context) {
        super(context);
        registerListeners();
    }

    public static ItemHistorySearchFood build(Context context) {
        ItemHistorySearchFood_ instance = new ItemHistorySearchFood_(context);
        // Needed because a view constructed in code is not sent onFinishInflate, which would leave
        // both fields null.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!this.initialized) {
            this.initialized = true;
            inflate(getContext(), R.layout.item_history_search_food, this);
            this.notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerListeners() {
        // The previous static notifier is restored after registering, so views created later are
        // not registered on this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.imageView = ((ImageView) hasViews.findViewById(R.id.item_his_clean));
        this.textView = ((TextView) hasViews.findViewById(R.id.item_his));
    }
}
