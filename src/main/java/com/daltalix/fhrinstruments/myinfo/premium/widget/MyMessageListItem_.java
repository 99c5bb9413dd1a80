package com.daltalix.fhrinstruments.myinfo.premium.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the message row layout into itself and fills all fifteen view fields.
 */
public final class MyMessageListItem_ extends MyMessageListItem implements HasViews, OnViewChangedListener {
    private boolean viewInflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public MyMessageListItem_(Context context) {
        super(context);
        // Registers before any inflation. Otherwise notifyViewChanged reaches no listener and
        // every field stays null.
        this.registerListener();
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout twice when create and XML inflation both call this
        // method.
        if (!(this.viewInflated)) {
            this.viewInflated = true;
            inflate(this.getContext(), 2130903391, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerListener() {
        // Swaps in this instance's notifier only for the static registration, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Runs onFinishInflate immediately, so setMessageListView can be called on the result.
     */
    public static MyMessageListItem create(Context context) {
        MyMessageListItem_ instance_ = new MyMessageListItem_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field used by the show methods is assigned here. An id that is missing from the
        // layout leaves its field null.
        this.dealTimeText = ((TextView) hasViews.findViewById(2131559682));
        this.orderNoText = ((TextView) hasViews.findViewById(2131559684));
        this.orderNoRow = ((LinearLayout) hasViews.findViewById(2131559683));
        this.titleText = ((TextView) hasViews.findViewById(2131559077));
        this.timeText = ((TextView) hasViews.findViewById(2131559674));
        this.footerRow = ((RelativeLayout) hasViews.findViewById(2131559687));
        this.productText = ((TextView) hasViews.findViewById(2131559678));
        this.refundWayText = ((TextView) hasViews.findViewById(2131559680));
        this.refundWayRow = ((LinearLayout) hasViews.findViewById(2131559679));
        this.contentText = ((TextView) hasViews.findViewById(2131559685));
        this.tipText = ((TextView) hasViews.findViewById(2131559677));
        this.feeRow = ((LinearLayout) hasViews.findViewById(2131559675));
        this.dealTimeRow = ((LinearLayout) hasViews.findViewById(2131559681));
        this.orderNoLabel = ((TextView) hasViews.findViewById(2131559686));
        this.feeText = ((TextView) hasViews.findViewById(2131559676));
    }
}
