/*
 * Prepares FragmentNewsHome before and after its view exists. In onCreate, with this fragment's
 * notifier swapped in, it registers as a view-change listener, opens the database helper, and
 * fetches the news-channel DAO and the shared remote service. After onViewCreated the notifier
 * calls onViewChanged, which binds the tab strip and view pager from the layout. findViewById
 * searches only the view kept from onCreateView and returns null outside the span from
 * onCreateView to onDestroyView.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.NewsChannelInfo;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import java.sql.SQLException;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentNewsHome_ extends FragmentNewsHome implements HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private DBHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while viewChangedNotifier_ is the current static notifier, so that the
        // registration inside it is recorded there. The old notifier is restored once the
        // superclass onCreate returns.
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
        dbHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
        // A failed DAO lookup is only logged and not rethrown. Creation carries on with channelDao
        // not assigned here, and the remote service is still fetched.
        try {
            channelDao = dbHelper.getDao(NewsChannelInfo.class);
        } catch (SQLException e) {
            Log.e("FragmentNewsHome_", "Could not create DAO Dao_NewsChannleInfo", e);
        }
        remoteService = ServiceSingleton.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabStrip = (PagerSlidingTabStrip) hasViews.findViewById(R.id.news_home_tab_strip);
        viewPager = (ViewPager) hasViews.findViewById(R.id.news_home_viewpager);
    }
}
