/*
 * Subclass of ItemNewListsView that inflates item_newslist into itself and assigns the five
 * inherited view fields after inflation. The constructor registers this instance on its own
 * OnViewChangedNotifier. onFinishInflate inflates the layout and fires the notifier, which calls
 * onViewChanged. build runs onFinishInflate immediately, so bind can be called on the view it
 * returns.
 */
package com.daltalix.fhrinstruments.widget;

import com.daltalix.fhrinstruments.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemNewListsView_ extends ItemNewListsView
        implements HasViews, OnViewChangedListener {
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ItemNewListsView_(Context context) {
        super(context);
        registerNotifier();
    }

    @Override
    public void onFinishInflate() {
        // Inflation runs at most once per instance, even if onFinishInflate is called again after
        // build.
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), R.layout.item_newslist, this);
            viewChangedNotifier.notifyViewChanged((HasViews)this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // The library notifier is replaced only while this listener registers, then the previous
        // one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Constructing the view alone does not inflate it; this method also runs onFinishInflate so
     * the fields are ready.
     */
    public static ItemNewListsView build(Context context) {
        ItemNewListsView_ view = new ItemNewListsView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        commentCountView = (TextView)hasViews.findViewById(R.id.commentCountView);
        unreadView = (ImageView)hasViews.findViewById(R.id.unreadView);
        thumbnailView = (ImageView)hasViews.findViewById(R.id.thumbnailView);
        // titleView is read from titleView_51d, not from an id matching its name.
        titleView = (TextView)hasViews.findViewById(R.id.titleView_51d);
        sourceView = (TextView)hasViews.findViewById(R.id.sourceView);
    }
}
