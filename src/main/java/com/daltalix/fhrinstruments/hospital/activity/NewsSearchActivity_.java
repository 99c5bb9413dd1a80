/*
 * Subclass of NewsSearchActivity that supplies its service, DAO and views and then runs its setup.
 * onCreate makes its own notifier current while init_ registers the activity and fills
 * searchService and newsDao, puts back the previous notifier, then sets the layout. Each
 * setContentView variant fires that notifier, and onViewChanged looks up the four views, hooks the
 * cancel click and calls setupViews. doSearch is rerouted through a main-looper Handler.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.db.DBHelper;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.sql.SQLException;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsSearchActivity_ extends NewsSearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Made current during onCreate, this notifier holds the listener registered in init_ and is
     * fired by each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so whatever thread calls doSearch, the posted work runs on the UI
     * thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets NewsSearchStartRunnable run the superclass doSearch on the main thread
    static void doSearch(NewsSearchActivity_ activity) {
        activity.superDoSearch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this one must be
        // in place before init_, and the previous one goes back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_news_search);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        searchService = ServiceSingleton.getInstance(this);
        try {
            // If getDao throws, the error is logged and newsDao stays null, which setupViews then
            // passes to NewsListAdapter.
            newsDao = OpenHelperManager.getHelper(this, DBHelper.class).getDao(NewsInfo.class);
        } catch (SQLException e) {
            Log.e("NewsSearchActivity_", "Could not create DAO newsDao", e);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        searchInput = ((EditText) hasViews.findViewById(R.id.searchInput));
        initViews = ((PullToRefreshListView) hasViews.findViewById(R.id.initViews));
        hotWordList = ((ListView) hasViews.findViewById(R.id.hotWordList));
        cancelButton = ((TextView) hasViews.findViewById(R.id.cancelButton));
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsSearchActivity_.this.cancelButton();
                }
            });
        }
        // Called last, so every view field it uses is already bound.
        setupViews();
    }

    @Override
    public void doSearch() {
        // Always queued, even from the main thread, so the search runs after the current message
        // has finished.
        handler_.post(new NewsSearchStartRunnable(this));
    }

    /**
     * Private bridge through which the static doSearch reaches NewsSearchActivity.doSearch, which
     * this class overrides.
     */
    private void superDoSearch() {
        super.doSearch();
    }
}
