/*
 * Inflates item_recorder_new into an Item_Recorder_View_new and binds its three text views, which
 * makes the parent's setters usable. build constructs the view and calls onFinishInflate straight
 * away, since a view made with new gets no inflation callback. The constructor has already
 * attached the view to its own notifier, and that call fires it to reach onViewChanged.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Recorder_View_new_ extends Item_Recorder_View_new implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
     
    public Item_Recorder_View_new_(Context context) {
        super(context);
        init_();
    }

    public static Item_Recorder_View_new build(Context context) {
        Item_Recorder_View_new_ view_new_ = new Item_Recorder_View_new_(context);
        view_new_.onFinishInflate();
        return view_new_;
    }

    @Override
    public void onFinishInflate() {
        // Runs the inflate and bind once; later calls only reach the superclass.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_recorder_new, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is current only during the swap, so the registration below attaches
        // here and the prior notifier is put back for others.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.findViewById(R.id.titleText_258));
        infoText = ((TextView) hasViews.findViewById(R.id.info_text));
        // uploadButton is bound as a TextView, so the layout widget only has to be one (a Button
        // qualifies).
        uploadButton = ((TextView) hasViews.findViewById(R.id.btn_upload_rs));
    }

}
