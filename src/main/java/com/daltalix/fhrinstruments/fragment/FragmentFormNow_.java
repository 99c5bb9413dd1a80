/*
 * Supplies apiService to FragmentFormNow and binds its retry button, content container, empty view
 * and pull-to-refresh list. During onCreate, init_ injects the service and registers the fragment
 * on its own notifier. onViewCreated fires that notifier, and onViewChanged assigns the four
 * fields from the root view and then calls isListEmpty.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentFormNow_ extends FragmentFormNow implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // init_ runs while this fragment's notifier is current, so its listener registration lands
        // there rather than on the previous notifier.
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
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown so findViewById returns null from then on.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before super.onCreate so the base class can use it from its own onCreate.
        apiService = ServiceSingleton.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        retryButton = (Button) hasViews.findViewById(R.id.form_past_retry);
        container = (RelativeLayout) hasViews.findViewById(R.id.content_container);
        emptyView = (LinearLayout) hasViews.findViewById(R.id.form_past_empty);
        formListView = (PullToRefreshListView) hasViews.findViewById(R.id.form_past_list);
        // Called only after all four fields are assigned, so it can read any of them; a field
        // whose id is missing is null.
        isListEmpty();
    }
}
