/*
 * Binds GlucoseMonthFragment to its layout. onCreate, under this fragment's own notifier,
 * registers it as a view-change listener and fetches the shared remote service. onCreateView keeps
 * the superclass view, or inflates fragment_glucose_month when none is returned. onViewCreated
 * makes the notifier call onViewChanged, which looks up the chart container, scroll view, date
 * text and the previous and next buttons, attaches click listeners and then calls initViews. The
 * kept root is cleared in onDestroyView.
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
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GlucoseMonthFragment_ extends GlucoseMonthFragment implements HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to whichever notifier is current. That is why this one is
        // installed first, and the previous one is restored after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A null from the superclass means it supplies no view of its own. The fallback inflates
        // with attachToRoot false, leaving the fragment manager to add the view to the container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_glucose_month, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        remoteService = ServiceSingleton.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        chartContainer = (FrameLayout) hasViews.findViewById(R.id.glucose_day_chart);
        prevButton = (ImageButton) hasViews.findViewById(R.id.glucose_month_prev);
        scrollView = (HorizontalScrollView) hasViews.findViewById(R.id.glucose_day_scrollview);
        nextButton = (ImageButton) hasViews.findViewById(R.id.glucose_month_next);
        dateText = (TextView) hasViews.findViewById(R.id.glucose_month_date);
        // Prev and next get separate listener classes, GlucoseMonthClickListener and
        // GlucoseMonthNavClickListener, and each is set only if its button was found. initViews
        // follows once all fields are assigned.
        if (prevButton != null) {
            prevButton.setOnClickListener(new GlucoseMonthClickListener(this));
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new GlucoseMonthNavClickListener(this));
        }
        initViews();
    }
}
