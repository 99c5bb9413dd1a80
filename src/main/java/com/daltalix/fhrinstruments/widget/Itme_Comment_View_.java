/*
 * Inflates item_doctor_comment into an Itme_Comment_View and binds its three text views and its
 * icon, so setComment has views to fill. newInstance creates the view and calls onFinishInflate
 * itself, since a view built in code is not inflated by the framework. That call fires the
 * notifier the constructor attached the view to.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Itme_Comment_View_ extends Itme_Comment_View implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public Itme_Comment_View_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        // Inflation and binding happen on the first call only.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_doctor_comment, this);
            onViewChangedNotifier_.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier only long enough to register the listener, then restores
        // the prior one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static Itme_Comment_View newInstance(Context context) {
        Itme_Comment_View_ view_ = new Itme_Comment_View_(context);
        view_.onFinishInflate();
        return view_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // infoText reads the nickNameView id; the field and id names differ, so any layout change
        // must keep that id.
        infoText = ((TextView) hasViews.findViewById(R.id.nickNameView));
        satisfactionText = ((TextView) hasViews.findViewById(R.id.satisfaction_text));
        satisfactionIcon = ((ImageView) hasViews.findViewById(R.id.satisfaction_icon));
        contentText = ((TextView) hasViews.findViewById(R.id.content_text));
    }

}
