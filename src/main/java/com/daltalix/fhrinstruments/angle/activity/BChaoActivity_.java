/*
 * Subclass of BChaoActivity that injects consultService and binds the search page layout. onCreate
 * registers for view-change callbacks before the base onCreate and then inflates the layout. That
 * inflation triggers onViewChanged, which binds ten views, attaches up to four click listeners and
 * calls initViews. Each listener is a separate class that receives this activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.daltalix.fhrinstruments.widget.MultipleTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BChaoActivity_ extends BChaoActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier routes the registration in init_ to this activity; the old
        // notifier is restored after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_bchao);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        consultService = ServiceSingleton.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification here is what calls onViewChanged.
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
        pageTitle = ((TextView) hasViews.findViewById(R.id.pageTitle));
        subtitleView = ((TextView) hasViews.findViewById(R.id.subtitleView));
        normalBar = ((RelativeLayout) hasViews.findViewById(R.id.normalBar));
        searchLayout = ((LinearLayout) hasViews.findViewById(R.id.searchLayout));
        backButton = ((ImageButton) hasViews.findViewById(R.id.backButton));
        // searchButton is looked up from addButton and clearIcon from clearButton, so these field
        // names differ from the layout ids.
        searchButton = ((ImageButton) hasViews.findViewById(R.id.addButton));
        clearIcon = ((ImageView) hasViews.findViewById(R.id.clearButton));
        searchInput = ((EditText) hasViews.findViewById(R.id.searchInput));
        tagsView = ((MultipleTextView) hasViews.findViewById(R.id.tagsView));
        searchPanel = ((LinearLayout) hasViews.findViewById(R.id.searchPanel));
        // backButton, searchButton and clearIcon are used without null checks, so they must exist
        // in the layout.
        backButton.setOnClickListener(new BChaoViewClickListener(this));
        searchButton.setOnClickListener(new BChaoViewClickListenerAlt(this));
        {
            // The cancel button is optional and is not kept in a field; it gets a listener only
            // when the layout has it.
            View view = hasViews.findViewById(R.id.cancleButton);
            if (view != null) {
                view.setOnClickListener(new BChaoViewClickListenerAlt2(this));
            }
        }
        clearIcon.setOnClickListener(new BChaoViewClickListenerAlt3(this));
        // initViews runs after all view fields are assigned.
        initViews();
    }
}
