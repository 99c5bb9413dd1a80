/*
 * Generated subclass that inflates item_advisory_detail_doctor into the doctor bubble once. The
 * constructor attaches this object to its own notifier. create() runs onFinishInflate, which
 * inflates the layout and notifies, so onViewChanged assigns the voice, image, avatar, title and
 * content fields. The padding set in the parent constructor is already in place before this
 * inflation runs.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Item_Adviroy_Detail_DoctorView_ extends Item_Adviroy_Detail_DoctorView implements HasViews, OnViewChangedListener {

    /**
     * Keeps a repeated onFinishInflate from adding a second copy of the layout.
     */
    private boolean hasInflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public Item_Adviroy_Detail_DoctorView_(Context context) {
        super(context);
        this.registerListeners();
    }

    @Override
    public void onFinishInflate() {

        if (!this.hasInflated) {

            this.hasInflated = true;
            inflate(this.getContext(), R.layout.item_advisory_detail_doctor, this);
            this.notifier.notifyViewChanged((HasViews) this);

        }

        super.onFinishInflate();

    }

    private void registerListeners() {

        // This view's notifier is made current just for the static register call, then the earlier
        // notifier is restored so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    public static Item_Adviroy_Detail_DoctorView create(Context context) {

        Item_Adviroy_Detail_DoctorView_ instance = new Item_Adviroy_Detail_DoctorView_(context);
        // Needed because a view made with new gets no onFinishInflate from the framework.
        instance.onFinishInflate();
        return instance;

    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        this.voiceText = (TextView) hasViews.findViewById(R.id.voiceText);
        this.contentImage = (ImageView) hasViews.findViewById(R.id.contentImage);
        // The avatar is cast to CircleImageView, so the layout's userIconImage must be that type
        // or the cast throws ClassCastException.
        this.userIconImage = (CircleImageView) hasViews.findViewById(R.id.userIconImage);
        // titleText and contentText come from the suffixed ids titleText_31c and contentText_2ee.
        this.titleText = (TextView) hasViews.findViewById(R.id.titleText_31c);
        this.contentText = (TextView) hasViews.findViewById(R.id.contentText_2ee);

    }

}
