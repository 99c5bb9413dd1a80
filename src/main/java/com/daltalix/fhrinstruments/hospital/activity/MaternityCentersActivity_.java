/*
 * Attaches MaternityCentersActivity to activity_maternity_centers. onCreate registers this
 * activity for view changes under its own notifier, sets hospitalService, runs the parent's
 * onCreate and then sets the content view. That fires onViewChanged, which finds the header image,
 * tab strip, pager, address, phone, footer and consult views and calls initView. Each
 * setContentView overload notifies, so a new content view leads to a new lookup and another
 * initView.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.astuetz.PagerSlidingTabStripForDouble;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaternityCentersActivity_ extends MaternityCentersActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers makes the static registration in init_ go to this activity's own
        // notifier. The old notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The content view is set after registration; setting it earlier would fire no callback,
        // and the fields would stay null.
        setContentView(R.layout.activity_maternity_centers);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        hospitalService = ServiceSingleton.getInstance(this);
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
        headerImage = ((ImageView) hasViews.findViewById(R.id.headerImage));
        tabStrip = ((PagerSlidingTabStripForDouble) hasViews.findViewById(R.id.tabStrip));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.viewPager));
        addressText = ((TextView) hasViews.findViewById(R.id.addressText));
        phoneButton = ((TextView) hasViews.findViewById(R.id.phoneButton));
        footerLayout = ((LinearLayout) hasViews.findViewById(R.id.footerLayout));
        consultButton = ((TextView) hasViews.findViewById(R.id.consultButton));
        // initView runs only after every field above is assigned. A view id missing from the
        // layout leaves its field null.
        initView();
    }
}
