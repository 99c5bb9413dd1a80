/*
 * Extends HomeFragmentV3New with setup, view binding and thread hops. onCreate registers the
 * fragment with its own view-change notifier and gets the JSON-cache DAO from the database helper.
 * onViewChanged binds the scroll views, the more layout, the expand toggle and the music button,
 * then calls setupViews. loadCachedData is redirected to a LoadHomeDataTask run on
 * BackgroundExecutor, and showHomeData to a ListUpdateRunnable posted to the main thread.
 */
package com.daltalix.fhrinstruments.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.JsonCache;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.widget.ObservableScrollView;

import java.sql.SQLException;
import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NewApi")
public final class HomeFragmentV3New_ extends HomeFragmentV3New implements HasViews, OnViewChangedListener {
    private View rootView4;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    private DBHelper dbHelper_;

    /**
     * Bound to the main looper at construction, so posts made from any thread, including the
     * background load, run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Lets LoadHomeDataTask and ListUpdateRunnable run the superclass versions.
    static void callSuperLoadCachedData(HomeFragmentV3New_ fragment) {
        fragment.superLoadCachedData();
    }

    /**
     * Gives code outside this class a way to reach the private superShowHomeData when it holds a
     * HomeFragmentV3New_ reference.
     */
    static void callSuperShowHomeData(HomeFragmentV3New_ fragment, ArrayList<Object> cards) {
        fragment.superShowHomeData(cards);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in viewChangedNotifier_ around init_ makes the registration there target this
        // fragment. The prior notifier is restored after the superclass onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView4 == null) {
            return null;
        }
        return rootView4.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView4 = super.onCreateView(inflater, container, savedInstanceState);

        return rootView4;
    }

    @Override
    public void onDestroyView() {
        rootView4 = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        dbHelper_ = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
        // On SQLException the error is logged and jsonCacheDao is left unassigned; onCreate still
        // completes.
        try {
            jsonCacheDao = dbHelper_.getDao(JsonCache.class);
        } catch (SQLException e) {
            Log.e("HomeFragmentV3New_", "Could not create DAO DaoJsonCache", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        scrollView = (ObservableScrollView) hasViews.findViewById(R.id.home_scrollview);
        moreLayout = (RelativeLayout) hasViews.findViewById(R.id.home_more_layout);
        tabScrollView = (HorizontalScrollView) hasViews.findViewById(R.id.home_scrollview_tab);
        expandToggle = (CheckedTextView) hasViews.findViewById(R.id.home_more_close);
        musicButton = (ImageView) hasViews.findViewById(R.id.home_music);
        setupViews();
    }

    @Override
    public void showHomeData(final ArrayList<Object> cards) {
        // Returns at once from any thread; the superclass list update runs later on the main
        // thread. The same cards list object is handed over, so changes made to it before the post
        // runs are seen by that update.
        mainHandler.post(new ListUpdateRunnable(this, cards));
    }

    @Override
    public void loadCachedData() {
        // The three arguments are passed as given to LoadHomeDataTask. The call returns
        // immediately, and the superclass load runs on a background thread.
        LoadHomeDataTask loadHomeDataTask = new LoadHomeDataTask(this, "", 0, "");
        BackgroundExecutor.execute(loadHomeDataTask);
    }

    /**
     * Calling super here rather than loadCachedData avoids re-entering the override above, which
     * would only schedule another task.
     */
    private void superLoadCachedData() {
        super.loadCachedData();
    }

    /**
     * Likewise bypasses the override, which would post another runnable instead of updating the
     * list.
     */
    private void superShowHomeData(ArrayList<Object> cards) {
        super.showHomeData(cards);
    }
}
