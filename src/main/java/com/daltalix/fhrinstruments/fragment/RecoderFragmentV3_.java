/*
 * Fills in the annotated parts of RecoderFragmentV3. It gets the two DAOs from a DBHelper before
 * the base onCreate runs, finds views by id once the view exists, attaches the play button and
 * record check box listeners, and moves annotated methods onto their threads. Methods for the UI
 * thread are posted to a main-looper Handler, syncThrift with a one-second delay, and background
 * methods go to BackgroundExecutor. The notifier swap in onCreate makes the registration in
 * initDaos land on this fragment's own notifier, which onViewCreated later fires to run
 * onViewChanged.
 */
package com.daltalix.fhrinstruments.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.FetalRecord;
import com.daltalix.fhrinstruments.bean.response.Recorders;
import com.daltalix.fhrinstruments.db.DBHelper;

import java.nio.ByteBuffer;
import java.sql.SQLException;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecoderFragmentV3_ extends RecoderFragmentV3
        implements HasViews, OnViewChangedListener
{
    /**
     * Set in onCreateView and cleared in onDestroyView; findViewById returns null outside that
     * span.
     */
    private View rootView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread made the
     * call.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Obtained through getHelper in initDaos; the base onDestroy calls releaseHelper.
     */
    private DBHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is restored after
        // super.onCreate so the surrounding code keeps its own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // The DAOs must exist before the base onCreate and everything after it.
        initDaos(savedInstanceState);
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
        // Cleared before the base teardown so later lookups return null instead of views from the
        // old layout.
        rootView = null;
        super.onDestroyView();
    }

    /**
     * A failed DAO is logged and left null, and the other one is still tried.
     */
    private void initDaos(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dbHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
        try {
            fetalRecordDao = dbHelper.getDao(FetalRecord.class);
        } catch (SQLException e) {
            Log.e("RecoderFragmentV3_", "Could not create DAO DaofetalRecord", e);
        }
        try {
            recordersDao = dbHelper.getDao(Recorders.class);
        } catch (SQLException e) {
            Log.e("RecoderFragmentV3_", "Could not create DAO Daorecorders", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged with this fragment as the source of views, once the root view exists.
        notifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null if the layout lacks its id, and a listener is attached only when its
        // view was found.
        timerText = (TextView) hasViews.findViewById(R.id.timer_text);
        valueText = (TextView) hasViews.findViewById(R.id.chart_value_text);
        dateText = (TextView) hasViews.findViewById(R.id.date_text);
        saveCheckBox = (CheckBox) hasViews.findViewById(R.id.btn_record);
        indicatorImage = (ImageView) hasViews.findViewById(R.id.indicator_image);
        chartContainer = (RelativeLayout) hasViews.findViewById(R.id.chart_container);
        View playButton = hasViews.findViewById(R.id.play_btn);
        if (playButton != null) {
            playButton.setOnClickListener(new RecorderStartClickListener(this));
        }
        if (saveCheckBox != null) {
            saveCheckBox.setOnCheckedChangeListener(new RecorderV3CheckedChangeListener(this));
        }
    }

    @Override
    public void sendBuffer(final ByteBuffer buff) {
        // Returns at once. The same ByteBuffer object is used later on the UI thread, so its
        // contents at that moment are what gets sent.
        handler.post(new Runnable() {
            @Override
            public void run() {
                RecoderFragmentV3_.super.sendBuffer(buff);
            }
        });
    }

    @Override
    public void tickTimer() {
        // The timer task runs on its own thread, so the clock update is posted to the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                RecoderFragmentV3_.super.tickTimer();
            }
        });
    }

    @Override
    public void syncThrift() {
        // Runs one second after the call, on the main thread; the base method checks thriftService
        // only when it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecoderFragmentV3_.super.syncThrift();
            }
        }, 1000L);
    }

    @Override
    public void showResult(final int processResult) {
        // Posted so that result callbacks from background threads can update views.
        handler.post(new Runnable() {
            @Override
            public void run() {
                RecoderFragmentV3_.super.showResult(processResult);
            }
        });
    }

    @Override
    public void clearDisplay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                RecoderFragmentV3_.super.clearDisplay();
            }
        });
    }

    @Override
    public void startRecordThread() {
        // Tasks that share a serial name run one after another, so a second record loop waits for
        // the first to end. The record and process loops use different names and run side by side.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "readData") {
            @Override
            public void execute() {
                RecoderFragmentV3_.super.startRecordThread();
            }
        });
    }

    @Override
    public void uploadRecording() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                RecoderFragmentV3_.super.uploadRecording();
            }
        });
    }

    @Override
    public void startProcessThread() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "DataFormat") {
            @Override
            public void execute() {
                RecoderFragmentV3_.super.startProcessThread();
            }
        });
    }

    /**
     * Let the pulled-out runnables and tasks reach the base methods, which do the work.
     */
    static void callSuperSendBuffer(RecoderFragmentV3_ fragment, ByteBuffer buff) {
        fragment.superSendBuffer(buff);
    }

    static void callSuperTickTimer(RecoderFragmentV3_ fragment) {
        fragment.superTickTimer();
    }

    static void callSuperSyncThrift(RecoderFragmentV3_ fragment) {
        fragment.superSyncThrift();
    }

    static void callSuperShowResult(RecoderFragmentV3_ fragment, int processResult) {
        fragment.superShowResult(processResult);
    }

    static void callSuperClearDisplay(RecoderFragmentV3_ fragment) {
        fragment.superClearDisplay();
    }

    static void callSuperUploadRecording(RecoderFragmentV3_ fragment) {
        fragment.superUploadRecording();
    }

    static void callSuperStartProcessThread(RecoderFragmentV3_ fragment) {
        fragment.superStartProcessThread();
    }

    /**
     * Runs setupUi again, which refreshes the title, back button and mode icon.
     */
    static void updateUi(RecoderFragmentV3_ fragment) {
        fragment.setupUi();
    }

    /**
     * Calls the base implementation directly; calling the public override instead would post or
     * queue the work again.
     */
    private void superSendBuffer(ByteBuffer buff) {
        super.sendBuffer(buff);
    }

    private void superTickTimer() {
        super.tickTimer();
    }

    private void superSyncThrift() {
        super.syncThrift();
    }

    private void superShowResult(int processResult) {
        super.showResult(processResult);
    }

    private void superClearDisplay() {
        super.clearDisplay();
    }

    private void superUploadRecording() {
        super.uploadRecording();
    }

    private void superStartProcessThread() {
        super.startProcessThread();
    }
}
