/*
 * Supplies dataService to FragmentBloodPressure and binds its week buttons, week label, top layout
 * and scroll view. onCreate injects the service while this fragment's own notifier is current, so
 * the fragment registers as that notifier's listener. onCreateView keeps the root view, and
 * findViewById searches it. onViewCreated fires the notifier, which runs onViewChanged to assign
 * the fields, attach the click handlers and call afterView.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.DataSerVice_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentBloodPressure_ extends FragmentBloodPressure implements HasViews, OnViewChangedListener {

    /**
     * Root view from onCreateView; it is null before that and after onDestroyView, so lookups then
     * return null.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap init_, because registration goes to whichever notifier is current;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates the layout itself only when the base class supplies no view, with
            // attachToRoot false because the fragment manager attaches the view.
            contentView_ = inflater.inflate(R.layout.fragment_booldpressure, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataService = DataSerVice_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned only after super.onViewCreated has returned, so the base class
        // cannot use them there.
        week_pre = ((ImageButton) hasViews.findViewById(R.id.week_pre));
        week_next = ((ImageButton) hasViews.findViewById(R.id.week_next));
        week_time = ((TextView) hasViews.findViewById(R.id.week_time));
        top_layout_ = ((FrameLayout) hasViews.findViewById(R.id.top_layout_));
        scroll = ((HorizontalScrollView) hasViews.findViewById(R.id.scroll));
        {
            View view = hasViews.findViewById(R.id.week_pre);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Both week buttons go to the same onClick, which receives the clicked
                        // view.
                        FragmentBloodPressure_.this.onClick(view);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.week_next);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentBloodPressure_.this.onClick(view);
                    }
                });
            }
        }
        // Runs last, once every field and click handler is in place.
        afterView();
    }
}
