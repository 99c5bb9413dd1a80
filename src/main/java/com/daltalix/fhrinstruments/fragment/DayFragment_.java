/*
 * Binds DayFragment's dateText, hateRateContainer, fetalMoveContainer and their two scroll views,
 * sets a click listener on the date text, and then calls initCharts. onCreate makes the fragment's
 * own notifier current, so init_ registers the fragment and sets apiService before the base
 * onCreate, and the previous notifier is restored afterwards. onCreateView takes the base's view,
 * or inflates fragment_day when that is null. onViewCreated then fires the notifier so that
 * onViewChanged reads from that root.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ApiService_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DayFragment_ extends DayFragment implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups return null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A null from the base means it supplies no view, so the layout is inflated here without
        // attaching it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_day, container, false);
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
        apiService = ApiService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        dateText = ((TextView) hasViews.findViewById(R.id.dateText));
        hateRateContainer = ((FrameLayout) hasViews.findViewById(R.id.hateRateContainer));
        fetalMoveContainer = ((FrameLayout) hasViews.findViewById(R.id.fetalMoveContainer));
        hateRateScroll = ((HorizontalScrollView) hasViews.findViewById(R.id.hateRateScroll));
        fetalMoveScroll = ((HorizontalScrollView) hasViews.findViewById(R.id.fetalMoveScroll));
        {
            // The id is looked up again as a plain View, and the DayFragmentClickListener is
            // attached only if that view exists.
            View view = hasViews.findViewById(R.id.dateText);
            if (view != null) {
                view.setOnClickListener(new DayFragmentClickListener(this));
            }
        }
        // Runs last, after every container and scroll view field has been assigned.
        initCharts();
    }
}
