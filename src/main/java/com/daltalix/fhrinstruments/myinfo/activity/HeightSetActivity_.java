/*
 * Subclass of HeightSetActivity that wires up its views and defers ruler scrolling. onCreate
 * installs its own notifier while registering itself as the view listener, then sets the layout.
 * Each setContentView variant then notifies that notifier, so onViewChanged looks up the four
 * views by id and only then calls setupViews. scrollRuler is overridden to post the real scroll
 * 100 ms later on the main looper, instead of scrolling at once.
 */
package com.daltalix.fhrinstruments.myinfo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.ObservableScrollView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeightSetActivity_
    extends HeightSetActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so a posted scroll runs on the UI thread whichever thread calls
     * scrollRuler.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets the delayed runnable reach the superclass scroll implementation
    static void scrollRulerNow(HeightSetActivity_ activity, int y) {
        activity.superScrollRuler(y);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround init_, so that registerOnViewChangedListener attaches this
        // activity to its own notifier; the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override below still notifies
        // onViewChangedNotifier_, which triggers view binding.
        setContentView(R.layout.activity_height_set);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Ids differ from the field names here, for example nextButton comes from R.id.button;
        // setupViews runs only after all four fields are assigned.
        nextButton = ((Button) hasViews.findViewById(R.id.button));
        rulerContainer = ((LinearLayout) hasViews.findViewById(R.id.ruler_container));
        valueText = ((TextView) hasViews.findViewById(R.id.value));
        rulerScroll = ((ObservableScrollView) hasViews.findViewById(R.id.ruler_scroll));
        setupViews();
    }

    @Override
    public void scrollRuler(final int y) {
        // Every scroll is delayed by 100 ms; each runnable carries its own y, so several calls
        // each queue a separate scroll.
        handler_.postDelayed(new HeightSetScrollRunnable(this, y), 100L);
    }

    /**
     * Private bridge to the superclass body, which scrollRuler in this class overrides.
     */
    private void superScrollRuler(int y) {
        super.scrollRuler(y);
    }

}
