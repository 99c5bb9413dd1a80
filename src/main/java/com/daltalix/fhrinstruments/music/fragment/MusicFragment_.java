/*
 * Subclass that connects MusicFragment to its views, the shared service object and its threads.
 * onCreate makes this fragment's notifier current while init_ and the superclass onCreate run, so
 * the registration lands on it; onViewCreated fires it and onViewChanged binds the list and
 * container. loadPage and showNetError hand their superclass bodies to BackgroundExecutor, while
 * showMusic posts to a main-looper handler. Each task or runnable calls back through a static
 * callSuper method, and findViewById searches the view kept between onCreateView and
 * onDestroyView.
 */
package com.daltalix.fhrinstruments.music.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.service.ServiceSingleton;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds view binding and the music service to MusicFragment, runs loadPage and showNetError in the
 * background and showMusic on the main thread.
 */
public final class MusicFragment_ extends MusicFragment implements HasViews, OnViewChangedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Lets the background tasks deliver results through showMusic on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Let LoadPageTask, LoadLocalMusicTask and ShowMusicRunnable run the superclass versions.
    static void callSuperLoadPage(MusicFragment_ fragment, int i, int id) {
        fragment.superLoadPage(i, id);
    }

    static void callSuperShowNetError(MusicFragment_ fragment) {
        fragment.superShowNetError();
    }

    static void callSuperShowMusic(MusicFragment_ fragment, ArrayList<MusicInfo> list) {
        fragment.superShowMusic(list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Gives null rather than throwing when the view does not exist yet or was destroyed.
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
        // Cleared before the superclass teardown, so lookups made during or after it get null.
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Assigned in onCreate, before any view exists.
        musicService = ServiceSingleton.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super.onViewCreated, by which time rootView was stored by onCreateView, so
        // the lookups in onViewChanged succeed.
        viewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView20 = (PullToRefreshListView) hasViews.findViewById(R.id.listView20);
        container = (FrameLayout) hasViews.findViewById(R.id.container);
    }

    @Override
    public void loadPage(int i, int id) {
        // Returns at once; the superclass body runs later on a background thread through
        // LoadPageTask.
        BackgroundExecutor.execute(new LoadPageTask(this, "", 0, "", i, id));
    }

    @Override
    public void showNetError() {
        // Although it reports an error, the superclass body runs off the main thread through
        // LoadLocalMusicTask, so view work inside it has to be posted back, as showMusic does.
        BackgroundExecutor.execute(new LoadLocalMusicTask(this, "", 0, ""));
    }

    @Override
    public void showMusic(ArrayList<MusicInfo> list) {
        // Callable from the background tasks; the superclass body runs later on the main thread.
        mainHandler.post(new ShowMusicRunnable(this, list));
    }

    private void superLoadPage(int i, int id) {
        super.loadPage(i, id);
    }

    private void superShowNetError() {
        super.showNetError();
    }

    private void superShowMusic(ArrayList<MusicInfo> list) {
        super.showMusic(list);
    }
}
