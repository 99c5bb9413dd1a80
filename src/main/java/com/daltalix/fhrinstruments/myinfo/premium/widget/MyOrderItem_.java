/*
 * Creates a MyOrderItem from code. On the first onFinishInflate it inflates the order-entry layout
 * into itself and binds the icon and name through onViewChanged. create performs that call, so the
 * item it returns is ready for setView.
 */
package com.daltalix.fhrinstruments.myinfo.premium.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyOrderItem_ extends MyOrderItem implements HasViews, OnViewChangedListener {

    private boolean viewInflated = false;

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static MyOrderItem create(Context context) {
        MyOrderItem_ instance_ = new MyOrderItem_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public MyOrderItem_(Context context) {
        super(context);
        this.registerListener();
    }

    @Override
    public void onFinishInflate() {
        // Repeated calls skip inflating and binding, so the row never holds two copies of its
        // layout.
        if (!(this.viewInflated)) {
            this.viewInflated = true;
            inflate(this.getContext(), R.layout.item_myorder_view, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerListener() {
        // The previous notifier is restored after registration, so this item is attached only to
        // its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field and id names differ: nameText comes from id name and icon from id image.
        this.nameText = ((TextView) hasViews.findViewById(R.id.name));
        this.icon = ((ImageView) hasViews.findViewById(R.id.image));
    }
}
