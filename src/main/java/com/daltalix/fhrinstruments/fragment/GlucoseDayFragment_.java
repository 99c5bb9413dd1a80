/*
 * Binds GlucoseDayFragment to its layout. onCreate, under this fragment's own notifier, registers
 * it as a view-change listener and fetches the shared remote service. onCreateView keeps the
 * superclass view, or inflates fragment_glucose_day when none is returned. onViewCreated makes the
 * notifier call onViewChanged, which looks up the date text, previous and next buttons, scroll
 * view and chart container, attaches click listeners and then calls initViews. The kept root is
 * cleared in onDestroyView.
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

public final class GlucoseDayFragment_ extends GlucoseDayFragment implements HasViews, OnViewChangedListener {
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
            rootView = inflater.inflate(R.layout.fragment_glucose_day, container, false);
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
        dateText = (TextView) hasViews.findViewById(R.id.glucose_day_date);
        nextButton = (ImageButton) hasViews.findViewById(R.id.glucose_day_next);
        scrollView = (HorizontalScrollView) hasViews.findViewById(R.id.glucose_day_scrollview);
        prevButton = (ImageButton) hasViews.findViewById(R.id.glucose_day_prev);
        chartContainer = (FrameLayout) hasViews.findViewById(R.id.glucose_day_chart);
        // Each listener is attached only when its button exists in the inflated layout. Prev and
        // next get different listener classes, and initViews runs after both checks.
        if (prevButton != null) {
            prevButton.setOnClickListener(new GlucoseDayClickListener(this));
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new GlucoseDayNavClickListener(this));
        }
        initViews();
    }
}
