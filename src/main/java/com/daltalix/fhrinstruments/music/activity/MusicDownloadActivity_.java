/*
 * Subclass that binds MusicDownloadActivity to its layout and moves play-info updates onto the
 * main thread. onCreate makes this class's notifier current while init_ and the superclass
 * onCreate run, restores the previous one, then sets the layout. Every setContentView overload
 * fires the notifier, which calls onViewChanged to look up the views, attach the listeners and
 * call initViews. updatePlayInfo posts a runnable to the main-looper handler, and that runnable
 * reaches the superclass body through callSuperUpdatePlayInfo.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds MusicDownloadActivity's views and clicks and runs updatePlayInfo on the main thread.
 */
public final class MusicDownloadActivity_ extends MusicDownloadActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Becomes the current notifier during onCreate so this activity registers on it, and is fired
     * from each setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Tied to the main looper, so updatePlayInfo may be called from any thread and the superclass
     * body still runs where views can be touched.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets DownloadUiRunnable run the superclass version.
    static void callSuperUpdatePlayInfo(MusicDownloadActivity_ activity, MusicInfo musicInfo, String musicName) {
        activity.superUpdatePlayInfo(musicInfo, musicName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must wrap init_: registerOnViewChangedListener adds to whichever notifier is
        // current, so this puts the activity on onViewChangedNotifier_ and leaves the outer one
        // untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate returns, so the view fields are still null while the superclass
        // onCreate runs.
        setContentView(R.layout.activity_music_download);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id gives null, which is why each button and the checkbox is null-checked
        // before a listener is attached.
        songListView = ((ListView) hasViews.findViewById(R.id.songListView));
        playModeCheckBox = ((CheckBox) hasViews.findViewById(R.id.playModeCheckBox));
        titleText = ((TextView) hasViews.findViewById(R.id.titleText));
        stopButton = ((ImageButton) hasViews.findViewById(R.id.stopButton));
        pauseButton = ((ImageButton) hasViews.findViewById(R.id.pauseButton));
        playButton = ((ImageButton) hasViews.findViewById(R.id.playButton));
        if (playButton != null) {
            playButton.setOnClickListener(new DownloadClickForwarder(this));
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(new DownloadClickForwarderAlt(this));
        }
        if (stopButton != null) {
            stopButton.setOnClickListener(new DownloadClickForwarderB(this));
        }
        if (playModeCheckBox != null) {
            playModeCheckBox.setOnCheckedChangeListener(new DownloadCheckedForwarder(this));
        }
        // Runs last, after every field and listener above is in place.
        initViews();
    }

    @Override
    public void updatePlayInfo(MusicInfo musicImage, String musicName) {
        // Returns at once; the superclass body runs later on the main thread, with posts handled
        // in order.
        handler_.post(new DownloadUiRunnable(this, musicImage, musicName));
    }

    private void superUpdatePlayInfo(MusicInfo musicImage, String musicName) {
        super.updatePlayInfo(musicImage, musicName);
    }
}
