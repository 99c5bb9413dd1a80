/*
 * Sets up a MyMessageListItem in code. The constructor registers the item with its own notifier,
 * and create calls onFinishInflate. On the first call, onFinishInflate inflates the message-list
 * layout into the item and triggers onViewChanged, which binds all fifteen view fields by id.
 * setMessageListView writes to those fields, so it may run only after create.
 */
package com.daltalix.fhrinstruments.myinfo.premium.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMessageListItem_ extends MyMessageListItem implements HasViews, OnViewChangedListener {
    private boolean viewInflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public MyMessageListItem_(Context context) {
        super(context);
        this.registerListener();
    }

    @Override
    public void onFinishInflate() {
        // The viewInflated flag lets this method run again without inflating a second copy of the
        // layout or rebinding; super.onFinishInflate is called on every run.
        if (!(this.viewInflated)) {
            this.viewInflated = true;
            inflate(this.getContext(), R.layout.item_my_message_list_new, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerListener() {
        // The displaced notifier is put back right after registering, so only this item's notifier
        // receives the registration.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static MyMessageListItem create(Context context) {
        MyMessageListItem_ instance_ = new MyMessageListItem_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.dealTimeText = ((TextView) hasViews.findViewById(R.id.dealTimeText));
        this.orderNoText = ((TextView) hasViews.findViewById(R.id.orderNoText_504));
        this.orderNoRow = ((LinearLayout) hasViews.findViewById(R.id.orderNoRow));
        // titleText is bound to the view with id statusText_2a5, so the field and id names differ
        // here.
        this.titleText = ((TextView) hasViews.findViewById(R.id.statusText_2a5));
        this.timeText = ((TextView) hasViews.findViewById(R.id.timeText_4fa));
        this.footerRow = ((RelativeLayout) hasViews.findViewById(R.id.footerRow));
        this.productText = ((TextView) hasViews.findViewById(R.id.productText));
        this.refundWayText = ((TextView) hasViews.findViewById(R.id.refundWayText));
        this.refundWayRow = ((LinearLayout) hasViews.findViewById(R.id.refundWayRow));
        this.contentText = ((TextView) hasViews.findViewById(R.id.contentText_505));
        this.tipText = ((TextView) hasViews.findViewById(R.id.tipText));
        this.feeRow = ((LinearLayout) hasViews.findViewById(R.id.feeRow));
        this.dealTimeRow = ((LinearLayout) hasViews.findViewById(R.id.dealTimeRow));
        this.orderNoLabel = ((TextView) hasViews.findViewById(R.id.orderNoLabel));
        this.feeText = ((TextView) hasViews.findViewById(R.id.feeText_4fc));
    }
}
