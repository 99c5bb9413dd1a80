/*
 * A final subclass of ItemUrineHistory that can be created in code. build constructs it and calls
 * onFinishInflate, which inflates item_bloodsugar_history into it once. onViewChanged then looks
 * up the time, title, icon and status views by id into the inherited fields. The constructor
 * registers the instance on its own OnViewChangedNotifier so that notification reaches it, and
 * those fields stay null until onFinishInflate has run.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ItemUrineHistory_
    extends ItemUrineHistory
    implements HasViews, OnViewChangedListener
{

    private boolean viewInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public ItemUrineHistory_(Context context) {
        super(context);
        registerNotifier();
    }

    public static ItemUrineHistory build(Context context) {
        ItemUrineHistory_ instance = new ItemUrineHistory_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The guard stops a second onFinishInflate call from inflating the layout again.
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.item_bloodsugar_history, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        OnViewChangedNotifier currentNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(currentNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timeView = ((TextView) hasViews.findViewById(R.id.time));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        iconView = ((ImageView) hasViews.findViewById(R.id.icon));
        statusView = ((TextView) hasViews.findViewById(R.id.status));
    }

}
