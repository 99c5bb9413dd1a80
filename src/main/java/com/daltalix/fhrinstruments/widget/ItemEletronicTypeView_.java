/*
 * Subclass of ItemEletronicTypeView built through build(context). build constructs the view,
 * registers it with a private OnViewChangedNotifier and calls onFinishInflate. That call inflates
 * R.layout.item_eletronic_type_list into this layout once and fires the notifier, so onViewChanged
 * assigns nameView before the caller fills it.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemEletronicTypeView_ extends ItemEletronicTypeView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so the layout is inflated and nameView bound only once per
     * instance.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public ItemEletronicTypeView_(Context context) {
        super(context);
        init_();
    }

    public static ItemEletronicTypeView build(Context context) {
        ItemEletronicTypeView_ instance = new ItemEletronicTypeView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.item_eletronic_type_list, this);
            viewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier just for the registration, then restores the previous one
        // so other views' registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // nameView is looked up by R.id.name, not by an id matching the field name.
        nameView = (TextView) hasViews.findViewById(R.id.name);
    }
}
