/*
 * Gives GuideFragment its view bindings. onCreate registers the fragment with its own view-change
 * notifier, and onCreateView keeps the root view that findViewById searches. After onViewCreated
 * the notifier calls onViewChanged, which binds the two images and the confirm and skip buttons
 * and then calls showGuide. No services or database objects are set up here.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.daltalix.fhrinstruments.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideFragment_ extends GuideFragment implements HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with the current static notifier. So this instance's notifier is swapped
        // in first, and the earlier one is restored after the superclass onCreate.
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pageImage = (ImageView) hasViews.findViewById(R.id.guide_page_image);
        guideImage = (ImageView) hasViews.findViewById(R.id.guide_image);
        confirmButton = (Button) hasViews.findViewById(R.id.guide_confirm_button);
        skipButton = (Button) hasViews.findViewById(R.id.guide_skip_button);
        // showGuide runs each time onViewChanged fires, which is after every onViewCreated, so a
        // recreated view shows the guide again.
        showGuide();
    }
}
