/*
 * Adds view lookup to HomeFragment2. findViewById searches the root view kept from onCreateView
 * and returns null before it or after onDestroyView. This class registers no view-change listener
 * of its own and restoreBundle is empty. The notify in onViewCreated therefore reaches only
 * listeners registered during onCreate, while viewChangedNotifier_ is current.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment2_ extends HomeFragment2 implements HasViews {
    private View rootView3;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        this.restoreBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView3 == null) {
            return null;
        }
        return rootView3.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView3 = super.onCreateView(inflater, container, savedInstanceState);

        return rootView3;
    }

    @Override
    public void onDestroyView() {
        rootView3 = null;
        super.onDestroyView();
    }

    /**
     * Receives the saved state but reads nothing from it.
     */
    private void restoreBundle(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }
}
