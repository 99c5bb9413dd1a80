/*
 * Completes FreeAdvisoryListFragment. onCreate registers the fragment with its own view-change
 * notifier and fetches the shared remote service. onCreateView keeps the root view for
 * findViewById. onViewCreated triggers onViewChanged, which binds the retry button, empty view,
 * refresh list and content frame and attaches a FreeAdvisoryRefreshClickListener to the retry
 * button. After onDestroyView the root is null and every lookup returns null.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FreeAdvisoryListFragment_ extends FreeAdvisoryListFragment implements HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is static and is swapped only around init_ and the superclass onCreate, so
        // registration targets viewChangedNotifier_. The previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Covers the span before onCreateView and after onDestroyView, when there is no view tree
        // to search.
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
        remoteService = ServiceSingleton.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        retryButton = (Button) hasViews.findViewById(R.id.markets_retry);
        emptyView = (RelativeLayout) hasViews.findViewById(R.id.markets_empty);
        refreshList = (PullToRefreshListView) hasViews.findViewById(R.id.refresh_list);
        contentFrame = (FrameLayout) hasViews.findViewById(R.id.content_container);
        // If the layout lacks the retry button, findViewById yields null and no listener is set.
        if (retryButton != null) {
            retryButton.setOnClickListener(new FreeAdvisoryRefreshClickListener(this));
        }
    }
}
