/*
 * Wires up the base fragment: onCreate gets the database helper and both DAOs before the base
 * onCreate runs, and onViewChanged fills the view fields and listeners once the view exists. The
 * thread-annotated methods are overridden so UI work is posted to a main-thread Handler and
 * uploadRecord goes to BackgroundExecutor. The static callSuper helpers give other classes a way
 * to reach the base implementations. findViewById searches only the root view kept between
 * onCreateView and onDestroyView.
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

public final class RecoderMp3Fragment_ extends RecoderMp3Fragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private View rootView6;

    private DBHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier during onCreate makes the registration in initDatabase attach
        // to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        initDatabase(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before the view is created and after it is destroyed.
        if (rootView6 == null) {
            return null;
        }
        return rootView6.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView6 = super.onCreateView(inflater, container, savedInstanceState);
        return rootView6;
    }

    @Override
    public void onDestroyView() {
        // The root is cleared before the base teardown, so later lookups return null.
        rootView6 = null;
        super.onDestroyView();
    }

    private void initDatabase(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each getHelper here is matched by releaseHelper in the base onDestroy; a failed DAO
        // lookup is logged and leaves that field null.
        dbHelper = OpenHelperManager.getHelper(getActivity(), DBHelper.class);
        try {
            recordersDao = dbHelper.getDao(Recorders.class);
        } catch (SQLException e) {
            Log.e("RecoderMp3Fragment_", "Could not create DAO Daorecorders", e);
        }
        try {
            fetalRecordDao = dbHelper.getDao(FetalRecord.class);
        } catch (SQLException e) {
            Log.e("RecoderMp3Fragment_", "Could not create DAO DaofetalRecord", e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the view exists triggers onViewChanged, which fills the view fields.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        chartContainer = ((RelativeLayout) hasViews.findViewById(R.id.chart_container));
        durationText = ((TextView) hasViews.findViewById(R.id.timelabel));
        titleText = ((TextView) hasViews.findViewById(R.id.title));
        fhrText = ((TextView) hasViews.findViewById(R.id.fhr_value));
        recordCheckBox = ((CheckBox) hasViews.findViewById(R.id.record_button));
        recordIcon = ((ImageView) hasViews.findViewById(R.id.record_icon));
        {
            // The click listener is attached only if the layout contains this id.
            View view_RIGHT = hasViews.findViewById(R.id.RIGHT);
            if (view_RIGHT!= null) {
                view_RIGHT.setOnClickListener(new RecorderMp3StartClickListener(this));
            }
        }

        if (recordCheckBox != null) {
            // A missing checkbox leaves the toggle without a listener.
            recordCheckBox.setOnCheckedChangeListener(new RecorderMp3CheckedChangeListener(this));
        }
    }

    @Override
    public void resetThriftSession() {
        // Posted 100 ms later on the main thread, whichever thread calls it.
        mainHandler.postDelayed(new RecorderMp3StartRunnable(this), 100L);
    }

    @Override
    public void onResultReceived(final int ret) {
        // Posted to the main thread because the base version writes to views, and results can come
        // from other threads.
        mainHandler.post(new RecorderMp3ProgressRunnable(this, ret));
    }

    @Override
    public void sendBuffer(final ByteBuffer b) {
        mainHandler.post(new RecorderMp3UploadRunnable(this, b));
    }

    @Override
    public void onTick() {
        // Posted to the main thread because onTick updates durationText.
        mainHandler.post(new RecorderMp3ResetRunnable(this));
    }

    @Override
    public void uploadRecord() {
        // Hands the upload to BackgroundExecutor so the network call stays off the caller's
        // thread.
        BackgroundExecutor.execute(new RecorderMp3SaveTask(this, "", 0, ""));
    }

    /**
     * Let the posted runnables and tasks reach the base methods, which do the work.
     */
    static void callSuperResetThriftSession(RecoderMp3Fragment_ fragment) {
        fragment.superResetThriftSession();
    }

    static void callSuperOnResultReceived(RecoderMp3Fragment_ fragment, int ret) {
        fragment.superOnResultReceived(ret);
    }

    static void callSuperSendBuffer(RecoderMp3Fragment_ fragment, ByteBuffer b) {
        fragment.superSendBuffer(b);
    }

    static void callSuperOnTick(RecoderMp3Fragment_ fragment) {
        fragment.superOnTick();
    }

    static void callSuperUploadRecord(RecoderMp3Fragment_ fragment) {
        fragment.superUploadRecord();
    }

    private void superResetThriftSession() {
        super.resetThriftSession();
    }

    private void superOnResultReceived(int ret) {
        super.onResultReceived(ret);
    }

    private void superSendBuffer(ByteBuffer b) {
        super.sendBuffer(b);
    }

    private void superOnTick() {
        super.onTick();
    }

    private void superUploadRecord() {
        super.uploadRecord();
    }
}
