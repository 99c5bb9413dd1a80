/*
 * Supplies FragmentNews with its dependencies and views. In onCreate, under its own swapped-in
 * notifier, it registers as a view-change listener and gets the database helper, the news DAO and
 * the shared remote service. After onViewCreated the notifier calls onViewChanged, which finds the
 * pull-to-refresh list and then calls initViews. Lookups go through the root view kept from
 * onCreateView, so they return null before that call and after onDestroyView.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.ServiceSingleton;

import java.sql.SQLException;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentNews_ extends FragmentNews implements HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private DBHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier around init_ and the superclass onCreate routes the
        // listener registration into this instance's notifier. The previous notifier comes back
        // afterwards so that other components are not affected.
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
        // An SQLException is only logged. newsDao stays unassigned and initialisation continues on
        // to the remote service.
        try {
            newsDao = dbHelper.getDao(NewsInfo.class);
        } catch (SQLException e) {
            Log.e("FragmentNews_", "Could not create DAO Dao_NewsInfo", e);
        }
        remoteService=ServiceSingleton.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initViews is called only after refreshList has been assigned here; the field is null if
        // the layout has no such id.
        refreshList = (PullToRefreshListView) hasViews.findViewById(R.id.refresh_list);
        initViews();
    }
}
