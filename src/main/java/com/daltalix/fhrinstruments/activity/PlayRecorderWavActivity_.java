/*
 * Subclass of PlayRecorderWavActivity that wires views and threading around it. During onCreate it
 * swaps in its own view notifier, then sets the layout, and the resulting notifyViewChanged
 * reaches onViewChanged, which finds every view, attaches the toggle and ask listeners and calls
 * init. The base onCreate therefore runs before any view exists, and init runs after all of them
 * are bound. The @UiThread methods are overridden to post their base versions to a main-thread
 * Handler, and loadData runs its base version on BackgroundExecutor.
 */
package com.daltalix.fhrinstruments.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.FetalRecord;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlayRecorderWavActivity_
    extends PlayRecorderWavActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bound to the main looper, so work posted from the background loadData, such as showData,
     * runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during super.onCreate go into this activity's notifier; the
        // previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, which in turn calls init.
        setContentView(R.layout.activity_play_recoder);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key by hand only on platform versions older than Eclair, which lack the
        // framework's onBackPressed dispatch.
        if ((SdkVersionHelper.getSdkInt() <Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Views missing from the layout come back null, so listeners are attached only when the view
     * exists; init runs last, once every field is assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        playToggle = ((CheckBox) hasViews.findViewById(R.id.playToggle));
        totalTimeText = ((TextView) hasViews.findViewById(R.id.totalTimeText));
        askText = ((TextView) hasViews.findViewById(R.id.askText));
        dateText = ((TextView) hasViews.findViewById(R.id.dateText));
        currentTimeText = ((TextView) hasViews.findViewById(R.id.currentTimeText));
        waveScroll = ((HorizontalScrollView) hasViews.findViewById(R.id.waveScroll));
        chartContainer = ((FrameLayout) hasViews.findViewById(R.id.chartContainer));
        addTimeText = ((TextView) hasViews.findViewById(R.id.addTimeText));
        tipText = ((TextView) hasViews.findViewById(R.id.tipText));
        progressBar = ((SeekBar) hasViews.findViewById(R.id.progressBar));
        infoContainer = ((LinearLayout) hasViews.findViewById(R.id.infoContainer));
        if (askText!= null) {
            askText.setOnClickListener(new PlayRecorderActionClickListener(this));
        }
        if (playToggle!= null) {
            playToggle.setOnCheckedChangeListener(new PlayRecorderCheckListener(this));
        }
        init();
    }

    /**
     * The 100 ms delay turns the base method's self-call into a paced polling loop rather than
     * direct recursion.
     */
    @Override
    public void updateSeekBar() {
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                PlayRecorderWavActivity_.super.updateSeekBar();
            }

        }, 100L);
    }

    @Override
    public void scrollAndUpdate(final int count, final int index) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                PlayRecorderWavActivity_.super.scrollAndUpdate(count, index);
            }

        });
    }

    /**
     * The runnables used here and below run on the main thread.
     */
    @Override
    public void updateProgress(final float factor) {
        handler_.post(new SetVolumeRunnable(this, factor));
    }

    @Override
    public void showData(final ArrayList<Integer> timeList, final ArrayList<FetalRecord> recordList) {
        handler_.post(new UpdateListsRunnable(this, timeList, recordList));
    }

    @Override
    public void onSeekTick() {
        handler_.post(new PlayRecorderRunnable2(this));
    }

    @Override
    public void updateTimeText(final int count) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                PlayRecorderWavActivity_.super.updateTimeText(count);
            }

        });
    }

    @Override
    public void onPlaybackEnd() {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                PlayRecorderWavActivity_.super.onPlaybackEnd();
            }

        });
    }

    /**
     * These static helpers let code outside this class run the base versions of updateProgress,
     * showData and onSeekTick through the private wrappers below.
     */
    static void callSuperUpdateProgress(PlayRecorderWavActivity_ activity, float factor) {
        activity.superUpdateProgress(factor);
    }

    static void callSuperShowData(PlayRecorderWavActivity_ activity, ArrayList<Integer> timeList, ArrayList<FetalRecord> recordList) {
        activity.superShowData(timeList, recordList);
    }

    static void callSuperOnSeekTick(PlayRecorderWavActivity_ activity) {
        activity.superOnSeekTick();
    }

    private void superUpdateProgress(float factor) {
        super.updateProgress(factor);
    }

    private void superShowData(ArrayList<Integer> timeList, ArrayList<FetalRecord> recordList) {
        super.showData(timeList, recordList);
    }

    private void superOnSeekTick() {
        super.onSeekTick();
    }

    /**
     * Hands the base loadData to BackgroundExecutor, so reading the file and parsing the JSON
     * happen off the main thread.
     */
    @Override
    public void loadData() {
        BackgroundExecutor.execute(new PlayRecorderBackgroundTask("", 0, ""));
    }

    /**
     * Its execute calls the base loadData on the executor's thread.
     */
    private class PlayRecorderBackgroundTask
        extends BackgroundExecutor.Task
    {


        public PlayRecorderBackgroundTask(String id, int delay, String serial) {
            super(id, delay, serial);
        }

        @Override
        public void execute() {
            PlayRecorderWavActivity_.super.loadData();
        }

    }

}
