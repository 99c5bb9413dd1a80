/*
 * Inflates layout_top_viewpager into an Item_Viewpager_Top, binds the pager, indicator and
 * caption, then runs setupViews to size the pager and style the indicator. newInstance builds the
 * view and triggers that pass by calling onFinishInflate directly, which notifies the notifier the
 * constructor registered with. setViews works only after this, once pager and pageIndicator are
 * set.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Viewpager_Top_ extends Item_Viewpager_Top implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_Viewpager_Top_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Once set, the flag stops a second inflate, which would add another copy of the layout
        // and rerun setupViews.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.layout_top_viewpager, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The view's own notifier is current only for the registration; then the previous one
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static Item_Viewpager_Top newInstance(Context context) {
        Item_Viewpager_Top_ view_ = new Item_Viewpager_Top_(context);
        view_.onFinishInflate();
        return view_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = ((ViewPager) hasViews.findViewById(R.id.pager));
        pageIndicator = ((CirclePageIndicator) hasViews.findViewById(R.id.pageIndicator));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText_5e9));
        // setupViews needs all three bound fields, so it is called only after each is assigned.
        setupViews();
    }

}
