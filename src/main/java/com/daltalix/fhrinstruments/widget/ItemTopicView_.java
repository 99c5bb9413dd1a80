/*
 * Generated subclass that inflates item_topic_list into the topic view once. The constructor
 * attaches it to its own notifier; onFinishInflate inflates and notifies, and onViewChanged
 * assigns the four view fields and then calls adjustImageSize. create() builds an instance and
 * runs that sequence.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemTopicView_ extends ItemTopicView implements HasViews, OnViewChangedListener {
    /**
     * Ensures that repeated onFinishInflate calls neither re-inflate the layout nor re-run the
     * binding and image sizing.
     */
    private boolean hasInflated = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();


    public ItemTopicView_(Context context) {
        super(context);
        this.registerListeners();
    }

    @Override
    public void onFinishInflate() {

        if (!this.hasInflated) {

            this.hasInflated = true;
            inflate(this.getContext(), R.layout.item_topic_list, this);
            this.notifier.notifyViewChanged((HasViews) this);

        }

        super.onFinishInflate();

    }

    private void registerListeners() {
        // The static register call applies to the current notifier, so this view's notifier is
        // made current for it and the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ItemTopicView create(Context context) {
        ItemTopicView_ instance = new ItemTopicView_(context);
        // Triggered by hand because a view built in code receives no onFinishInflate callback.
        instance.onFinishInflate();

        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        this.topicNameText = (TextView) hasViews.findViewById(R.id.topicNameText);

        this.topicIcon = (ImageView) hasViews.findViewById(R.id.topicIcon);

        this.topicImage = (ImageView) hasViews.findViewById(R.id.topicImage);

        // hiddenBadge is taken from the view with id backButton.
        this.hiddenBadge = (ImageView) hasViews.findViewById(R.id.backButton);
        // Called last because it sets layout params on topicImage, which must be assigned first.
        this.adjustImageSize();
    }

}
