/*
 * Subclass of ItemDocDesView that inflates R.layout.item_doctor_info into itself and assigns its
 * six fields. The constructor registers the instance with its own OnViewChangedNotifier. create
 * then runs onFinishInflate, which inflates once and fires that notifier, so onViewChanged finds
 * each view by id. After create returns, setViews can use every field.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemDocDesView_ extends ItemDocDesView implements HasViews, OnViewChangedListener {

    /**
     * Keeps inflation and binding to the first onFinishInflate call; repeat calls only reach the
     * superclass.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemDocDesView_(Context context) {
        super(context);
        init_();
    }

    public static ItemDocDesView create(Context context) {
        ItemDocDesView_ instance = new ItemDocDesView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.item_doctor_info, this);
            // Firing the notifier right after inflating is what assigns the fields; without it
            // every view field would stay null.
            viewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this view's notifier so registration targets it, then puts back
        // whatever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Several ids differ from field names: fansView is R.id.fans_num, avatarView is
        // R.id.avatar, serviceIcon is R.id.service_type and nameView is R.id.nameView.
        fansView = (TextView) hasViews.findViewById(R.id.fans_num);
        majorView = (TextView) hasViews.findViewById(R.id.major);
        skilledView = (TextView) hasViews.findViewById(R.id.skilled);
        avatarView = (SelectableRoundedImageView) hasViews.findViewById(R.id.avatar);
        serviceIcon = (ImageView) hasViews.findViewById(R.id.service_type);
        nameView = (TextView) hasViews.findViewById(R.id.nameView);
    }
}
