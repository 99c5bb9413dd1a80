/*
 * Subclass of UrineCheckHisoryFragment that fills in the service and the views the parent reads,
 * then calls the parent's init(). onCreate installs this fragment's own notifier, registers with
 * it and sets dataService, runs the parent's onCreate, and then puts the previous notifier back.
 * Once the view exists, onViewCreated fires the notifier, and onViewChanged looks up the list view
 * and the empty layout. findViewById searches the root view kept between onCreateView and
 * onDestroyView, so it returns null outside that window.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UrineCheckHisoryFragment_ extends UrineCheckHisoryFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before initServices, because the registration there goes to whichever
        // notifier is installed at that moment; restoring the previous notifier afterwards leaves
        // other components unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(
                viewChangedNotifier);
        // dataService is set before super.onCreate runs, so the parent's onCreate can already use
        // it.
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private View rootView;

    @Override
    public View findViewById(int id) {
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container,
                savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The root is cleared before the parent tears down its view, so later findViewById calls
        // return null instead of reaching detached views.
        rootView = null;
        super.onDestroyView();
    }

    private void initServices(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataService = ServiceSingleton.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = (ListView) hasViews.findViewById(
                R.id.fragment_urine_check_history_listView);
        emptyView = (RelativeLayout) hasViews.findViewById(
                R.id.fragment_urine_check_history_emptyLayout);
        // init() runs only after both listView and emptyView have been assigned.
        init();
    }
}
