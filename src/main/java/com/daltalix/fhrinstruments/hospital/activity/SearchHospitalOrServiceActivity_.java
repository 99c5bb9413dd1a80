/*
 * Subclass that binds the search screen's views and supplies the search service. onCreate installs
 * its own notifier and registers itself before super.onCreate, puts the previous notifier back,
 * and then sets the layout. Each setContentView variant notifies listeners. onViewChanged looks up
 * the five views by id and then calls setupViews.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchHospitalOrServiceActivity_
        extends SearchHospitalOrServiceActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // The service is assigned before any view callback, so setupViews and search can use it.
        injectDependencies(aSavedInstanceState);
        super.onCreate(aSavedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier swap, but it still reaches this class through its
        // own notifier field.
        setContentView(R.layout.activity_searh_hospital);
    }

    private void injectDependencies(Bundle aSavedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        searchService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(
            int aLayoutResID) {
        super.setContentView(aLayoutResID);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(
            View aView,
            ViewGroup.LayoutParams aParams) {
        super.setContentView(aView, aParams);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(
            View aView) {
        super.setContentView(aView);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(
            HasViews aHasViews) {
        // The views are looked up again on every content change. setupViews runs only after all
        // five are assigned, because it attaches listeners to each one.
        clearButton = ((ImageButton) aHasViews.findViewById(R.id.clearButton));
        errorContainer = ((FrameLayout) aHasViews.findViewById(R.id.errorContainer));
        resultList = ((ListView) aHasViews.findViewById(R.id.resultList));
        searchInput = ((EditText) aHasViews.findViewById(R.id.searchInput));
        searchButton = ((ImageView) aHasViews.findViewById(R.id.searchButton));
        setupViews();
    }

}
