/*
 * Attaches EletronicActivity to activity_user_eletronic and sets eletronicService before the
 * parent's onCreate. The view-changed callback binds the expandable list, type container, frame,
 * scroll view and grid. It then hooks up the add button and calls initViews. All three
 * setContentView overloads notify, so replacing the content view binds the fields again and reruns
 * initViews.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.View.OnClickListener;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EletronicActivity_ extends EletronicActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the static registration in init_ go to
        // viewChangedNotifier. The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content view is set last. This call fires onViewChanged, which is the only place the
        // view fields get assigned.
        setContentView(R.layout.activity_user_eletronic);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        eletronicService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        expandableList = ((ExpandableListView) hasViews.findViewById(R.id.expandableList));
        typeContainer = ((LinearLayout) hasViews.findViewById(R.id.typeContainer));
        container6 = ((FrameLayout) hasViews.findViewById(R.id.container6));
        typeScroll = ((HorizontalScrollView) hasViews.findViewById(R.id.typeScroll));
        typeGrid = ((GridView) hasViews.findViewById(R.id.typeGrid));
        {
            View view = hasViews.findViewById(R.id.onAdd);
            // The onAdd view is optional. If the layout has no such id, no click handler is set
            // and nothing fails.
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Qualified with the outer class, because a plain this inside the
                        // anonymous listener would mean the listener.
                        EletronicActivity_.this.onAddClicked();
                    }
                });
            }
        }
        // initViews runs after every field and the add handler are in place, so it can use any of
        // them.
        initViews();
    }
}
