/*
 * Subclass that wires MusicBabyActivity. onCreate makes its own notifier current while
 * registerViewListener registers the activity, puts back the previous notifier after
 * super.onCreate, and sets activity_music_main. onViewChanged binds ten views, hooks the play,
 * pause and stop buttons and the play-mode check box to listeners that each receive this activity,
 * and calls initView. updatePlayInfo can be called from any thread.
 */
package com.daltalix.fhrinstruments.music.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStripForFour;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;
import com.daltalix.fhrinstruments.widget.CircleImageView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MusicBabyActivity_ extends MusicBabyActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Main-looper handler, used only by updatePlayInfo to move calls from other threads onto the
     * UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_music_main);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView form fires the notifier, so onViewChanged rebinds the views
        // whichever form is used.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabStrip = (PagerSlidingTabStripForFour) hasViews.findViewById(R.id.tabStrip);
        viewPager = (ViewPager) hasViews.findViewById(R.id.viewPager);
        playModeCheckBox = (CheckBox) hasViews.findViewById(R.id.playModeCheckBox);
        titleText = (TextView) hasViews.findViewById(R.id.titleText);
        stopButton = (ImageButton) hasViews.findViewById(R.id.stopButton);
        pauseButton = (ImageButton) hasViews.findViewById(R.id.pauseButton);
        playButton = (ImageButton) hasViews.findViewById(R.id.playButton);
        coverImage = (CircleImageView) hasViews.findViewById(R.id.coverImage);
        backgroundImage = (CircleImageView) hasViews.findViewById(R.id.backgroundImage);
        containerLayout = (FrameLayout) hasViews.findViewById(R.id.containerLayout);
        // Each listener is attached only when its view exists in the layout, so a missing control
        // is skipped rather than failing.
        if (playButton != null) {
            playButton.setOnClickListener(new BabyClickForwarder(this));
        }
        if (pauseButton != null) {
            pauseButton.setOnClickListener(new BabyClickForwarderAlt(this));
        }
        if (stopButton != null) {
            stopButton.setOnClickListener(new BabyClickForwarderB(this));
        }
        if (playModeCheckBox != null) {
            playModeCheckBox.setOnCheckedChangeListener(new BabyCheckedForwarder(this));
        }
        // Runs after all view fields and listeners are set.
        initView();
    }

    @Override
    void updatePlayInfo(MusicInfo musicImage, String musicName) {
        // On the main thread the superclass update runs at once. From any other thread,
        // BabyUiRunnable carries the music info and name to the main queue, so the update happens
        // later and the caller does not wait.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.updatePlayInfo(musicImage, musicName);
        } else {
            handler_.post(new BabyUiRunnable(this, musicImage, musicName));
        }
    }

}
