/*
 * Builds a HospitalInquiryItem in code and wires its views. The constructor registers the item for
 * view-change callbacks. create then calls onFinishInflate, which inflates the inquiry layout into
 * the item once and fires the callback. onViewChanged then looks up each child by id into the
 * inherited fields, so setView is usable as soon as create returns.
 */
package com.daltalix.fhrinstruments.myinfo.premium.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HospitalInquiryItem_ extends HospitalInquiryItem implements HasViews, OnViewChangedListener {
    private boolean viewInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    /**
     * An item built from a Context alone is not inflated from XML, so this explicit call is what
     * fills the view fields.
     */
    public static HospitalInquiryItem create(Context context) {
        HospitalInquiryItem_ instance_ = new HospitalInquiryItem_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    public HospitalInquiryItem_(Context context) {
        super(context);
        this.registerListener();
    }

    @Override
    public void onFinishInflate() {
        // The flag lets later calls skip inflating and binding, so the children are never added
        // twice; super is still reached every time.
        if (!(this.viewInflated)) {
            this.viewInflated = true;
            inflate(this.getContext(), R.layout.item_hospitalinquiry_view, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerListener() {
        // Swaps in this item's own notifier so the static registration lands on it, then puts the
        // displaced one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.hospitalText = ((TextView) hasViews.findViewById(R.id.hospitalText));
        this.image = ((ImageView) hasViews.findViewById(R.id.image));
        this.statusText = ((TextView) hasViews.findViewById(R.id.statusText_2a5));
        this.orderNoText = ((TextView) hasViews.findViewById(R.id.orderNoText));
        this.feeText = ((TextView) hasViews.findViewById(R.id.feeText));
    }
}
