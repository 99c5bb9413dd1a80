/*
 * Wires ServiceTypePopView to pop_list. build constructs the view and then calls onFinishInflate,
 * which inflates the layout once and fires this instance's notifier so that onViewChanged assigns
 * listView. Until that call listView is null, so callers should use build and not the bare
 * constructor.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ServiceTypePopView_ extends ServiceTypePopView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate, so later calls skip inflating and rebinding and only run
     * the parent's hook.
     */
    private boolean hasInflated_ = false;

    private final OnViewChangedNotifier notifier_ = new OnViewChangedNotifier();

    public ServiceTypePopView_(Context context) {
        super(context);
        init_();
    }

    public static ServiceTypePopView build(Context context) {
        ServiceTypePopView_ instance = new ServiceTypePopView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!hasInflated_) {
            hasInflated_ = true;
            inflate(getContext(), R.layout.pop_list, this);
            notifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes notifier_ current only while this view registers with it, then puts the previous
        // notifier back so other views under construction are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.listView));
    }

}
