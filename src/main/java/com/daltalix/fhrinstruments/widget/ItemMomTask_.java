/*
 * Makes ItemMomTask usable. build creates the view and calls onFinishInflate, which inflates
 * item_momplan_task into it once and then has the notifier call onViewChanged to fill the six
 * annotated fields from the inflated children. The constructor registers the listener on this
 * instance's own notifier by making it current and then restoring the previous notifier. bindTask
 * reads these fields, so it needs a view that has been through onFinishInflate.
 */
package com.daltalix.fhrinstruments.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemMomTask_
    extends ItemMomTask
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ItemMomTask_(Context context) {
        super(context);
        registerViewChangedListener();
    }

    public static ItemMomTask build(Context context) {
        ItemMomTask_ view = new ItemMomTask_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Guarded so that a repeated onFinishInflate does not add a second copy of the layout.
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.item_momplan_task, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerViewChangedListener() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        statusIcon = ((ImageView) hasViews.findViewById(R.id.status_icon));
        endMarker = ((ImageView) hasViews.findViewById(R.id.end_marker));
        actionButton = ((TextView) hasViews.findViewById(R.id.action_button));
        taskName = ((TextView) hasViews.findViewById(R.id.task_name));
        connectorLine = ((ImageView) hasViews.findViewById(R.id.connector_line));
        startMarker = ((ImageView) hasViews.findViewById(R.id.start_marker));
    }

}
