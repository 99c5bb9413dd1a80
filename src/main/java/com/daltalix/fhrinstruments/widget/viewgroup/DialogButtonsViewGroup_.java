/*
 * A final subclass that builds DialogButtonsViewGroup in code. build constructs it and calls
 * onFinishInflate, which inflates layout_view_dialog into it and then fills the @ViewById fields
 * through onViewChanged. The constructor first registers the instance on its own
 * OnViewChangedNotifier, so the notify call in onFinishInflate reaches onViewChanged. Views are
 * bound before build returns.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DialogButtonsViewGroup_
    extends DialogButtonsViewGroup
    implements HasViews, OnViewChangedListener
{

    private boolean viewInflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public DialogButtonsViewGroup_(Context context, int requestCode) {
        super(context, requestCode);
        registerNotifier();
    }

    public static DialogButtonsViewGroup build(Context context, int requestCode) {
        DialogButtonsViewGroup_ instance = new DialogButtonsViewGroup_(context, requestCode);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated a second time if onFinishInflate runs
        // again.
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.layout_view_dialog, this);
            viewChangedNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // Makes this instance's notifier the static current one, registers on it, then restores
        // the previous notifier so other views' registrations are unaffected.
        OnViewChangedNotifier currentNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(currentNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        buttonContainer = ((LinearLayout) hasViews.findViewById(R.id.button_container));
        messageView = ((TextView) hasViews.findViewById(R.id.message_view));
        positiveButton = ((Button) hasViews.findViewById(R.id.positive_button));
        neutralButton = ((Button) hasViews.findViewById(R.id.neutral_button));
    }

}
