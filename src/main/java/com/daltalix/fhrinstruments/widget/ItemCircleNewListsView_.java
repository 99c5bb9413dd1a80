/*
 * Subclass of ItemCircleNewListsView built through build(context). build constructs the view,
 * registers it with a private OnViewChangedNotifier and runs onFinishInflate. That inflates
 * R.layout.item_common_news_list into this layout once and fires the notifier. onViewChanged then
 * assigns the six views by id and, last, applies the padding step.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemCircleNewListsView_ extends ItemCircleNewListsView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so later calls skip inflating and binding again.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemCircleNewListsView_(Context context) {
        super(context);
        init_();
    }

    public static ItemCircleNewListsView build(Context context) {
        ItemCircleNewListsView_ instance = new ItemCircleNewListsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.item_common_news_list, this);
            viewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier just long enough to register itself, then restores the
        // previous notifier for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timeView = (TextView) hasViews.findViewById(R.id.time);
        // Several ids differ from the field names: titleView is R.id.titleView_463, subtitleView
        // is R.id.summary and imageView is R.id.image.
        titleView = (TextView) hasViews.findViewById(R.id.titleView_463);
        imageView = (ImageView) hasViews.findViewById(R.id.image);
        subtitleView = (TextView) hasViews.findViewById(R.id.summary);
        countView = (TextView) hasViews.findViewById(R.id.count);
        actionView = (TextView) hasViews.findViewById(R.id.action);
        // initPadding runs here because it is the @AfterViews step, and it must come after every
        // view field has been assigned.
        initPadding();
    }
}
