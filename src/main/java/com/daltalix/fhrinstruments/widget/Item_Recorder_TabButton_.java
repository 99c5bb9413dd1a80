/*
 * Builds an Item_Recorder_TabButton from code: each constructor passes its mode to the superclass
 * and registers the view with its own change notifier. onFinishInflate later inflates
 * record_tab_button into the view, binds titleView and calls bindText. The static factories call
 * onFinishInflate themselves, because a view created with new gets no inflation callback from the
 * framework. titleView stays null until that call, so nothing that reads it should run earlier.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Recorder_TabButton_ extends Item_Recorder_TabButton implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Item_Recorder_TabButton_(Context context) {
        super(context);
        init_();
    }

    public Item_Recorder_TabButton_(Context context, int modeArg) {
        super(context, modeArg);
        init_();
    }

    public Item_Recorder_TabButton_(Context context, String modeArg) {
        super(context, modeArg);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation to one pass, so a second call (from the factory and then the
        // framework) adds no duplicate children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.record_tab_button, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this view's notifier is installed
        // just for the call and the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static Item_Recorder_TabButton newInstanceByTag(Context context, String mode) {
        Item_Recorder_TabButton_ view_ = new Item_Recorder_TabButton_(context, mode);
        view_.onFinishInflate();
        return view_;
    }

    public static Item_Recorder_TabButton newInstanceById(Context context, int mode) {
        Item_Recorder_TabButton_ view_ = new Item_Recorder_TabButton_(context, mode);
        view_.onFinishInflate();
        return view_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.title_text));
        bindText();
    }

}
