/*
 * Wires FragmentFormPast to its layout and service. During onCreate it registers itself with its
 * own view-change notifier and obtains the shared service. It keeps the view returned by
 * onCreateView so that findViewById can search it. After onViewCreated, the notifier calls
 * onViewChanged, which looks up the retry button, content container, empty view and
 * pull-to-refresh list and then calls isListEmpty. The kept root is cleared in onDestroyView, so
 * lookups return null until the next onCreateView.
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

public final class FragmentFormPast_ extends FragmentFormPast implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is static and process-wide. This one is installed only while init_
        // and the superclass onCreate run, so the listener registration made in init_ is recorded
        // in viewChangedNotifier_. The previous notifier is put back afterwards so that other
        // components keep theirs.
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

        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        apiService = ServiceSingleton.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        retryButton = (Button) hasViews.findViewById(R.id.form_past_retry);
        container = (RelativeLayout) hasViews.findViewById(R.id.content_container);
        emptyView = (LinearLayout) hasViews.findViewById(R.id.form_past_empty);
        formListView = (PullToRefreshListView) hasViews.findViewById(R.id.form_past_list);
        isListEmpty();
    }
}
