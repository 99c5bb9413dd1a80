/*
 * Subclass that newInstance creates; it binds the parent's view fields from the inflated layout,
 * then calls initViews, and it moves handleStateEvent onto the main thread. onCreate registers it
 * as the view-changed listener, onCreateView keeps the root view for findViewById, and
 * onViewCreated fires the notification that leads to onViewChanged.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.widget.v4.LipidItemView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LipidDataShowFragment_
        extends LipidDataShowFragment
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is installed only while super.onCreate runs and the listener
        // is registered, and then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerNotifier(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because only the kept root
        // view is searched.
        return (contentView_ == null) ? null : contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    private void registerNotifier(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each view field is looked up by id; initViews must come after all of them are assigned,
        // because it dereferences every one.
        hdlItem = (LipidItemView) hasViews.findViewById(R.id.item_hdl);
        ldlItem = (LipidItemView) hasViews.findViewById(R.id.item_ldl);
        trigItem = (LipidItemView) hasViews.findViewById(R.id.item_tg);
        statusText = (TextView) hasViews.findViewById(R.id.statusTextView);
        cholItem = (LipidItemView) hasViews.findViewById(R.id.item_chol);
        detailLink = (TextView) hasViews.findViewById(R.id.mynuertritionlipidtipTextView);
        submitButton = (TextView) hasViews.findViewById(R.id.submitButtonTextView);
        ratioItem = (LipidItemView) hasViews.findViewById(R.id.item_dcer);
        initViews();
    }

    @Override
    public void handleStateEvent(final String tag, final Object para) {
        // The call is queued on the main looper rather than run in place, so the handling happens
        // after this method returns, even when it is already called on the main thread.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                LipidDataShowFragment_.super.handleStateEvent(tag, para);
            }
        });
    }

}
