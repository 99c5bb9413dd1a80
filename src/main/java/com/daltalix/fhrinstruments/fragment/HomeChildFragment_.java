/*
 * Each override returns at once and its base body runs later on another thread or a later
 * main-loop turn, so callers cannot rely on its effects when the call returns. The DAO comes from
 * the DBHelper obtained through OpenHelperManager in onCreate, before the base onCreate runs. No
 * view notifier is used and no fields are bound here; findViewById only searches the root view
 * kept from onCreateView.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltalix.fhrinstruments.bean.HomeChannelNews;
import com.daltalix.fhrinstruments.bean.JsonCache;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;
import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;

/**
 * Adds the JsonCache DAO to HomeChildFragment, runs Parse and getFromJson in the background and
 * showData and initView on the main thread.
 */
public final class HomeChildFragment_ extends HomeChildFragment implements HasViews {
    private View rootView_;

    /**
     * Bound to the main looper, so posts made from background work run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View findViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        try {
            // On SQLException the error is only logged and DaoJsonCache is not assigned.
            DaoJsonCache = OpenHelperManager.getHelper(getActivity(), DBHelper.class).getDao(JsonCache.class);
        } catch (SQLException e) {
            Log.e("HomeChildFragment_", "Could not create DAO DaoJsonCache", e);
        }
    }

    @Override
    public void Parse(final String response) {
        // The task has no delay; the body runs on an executor thread, so Parse returns before
        // parsing finishes.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    HomeChildFragment_.super.Parse(response);
                } catch (Throwable e) {
                    // Any Throwable is passed to the default uncaught-exception handler instead of
                    // being lost in the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getFromJson() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    HomeChildFragment_.super.getFromJson();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void showData() {
        // Waits 100 ms on the main thread before running the base showData; a second call made
        // within that window queues its own run.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeChildFragment_.super.showData();
            }
        }, 100L);
    }

    @Override
    public void initView(final ArrayList<HomeChannelNews> arrayList) {
        // Posts with no delay; the list reference is captured and handed to the base initView when
        // the main thread reaches it.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                HomeChildFragment_.super.initView(arrayList);
            }
        });
    }
}
