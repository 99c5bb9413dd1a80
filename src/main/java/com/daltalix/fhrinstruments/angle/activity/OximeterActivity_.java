/*
 * Subclass of OximeterActivity that injects its data service, binds the readings, chart, pager and
 * record views, and decides which thread each overridden action runs on. onCreate makes this
 * class's notifier current so init_ can register the activity, restores the previous notifier
 * after the parent's onCreate, and then sets the layout. Setting the layout fires onViewChanged,
 * which binds fields, wires the topic click and then calls afterView. uploadFile and downLoadFile
 * run the parent's work on a background executor. updateChart and toPlayActivity run it on the UI
 * thread, and login runs it there one second late.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.OximeterRecord;
import com.daltalix.fhrinstruments.service.DataSerVice_;
import com.daltalix.fhrinstruments.widget.MyListView;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OximeterActivity_ extends OximeterActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * A main-looper handler, so runnables posted by updateChart, toPlayActivity and login run on
     * the UI thread in the order they were posted.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must happen before init_, because registerOnViewChangedListener attaches to the
        // notifier that is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the parent never sees the bound views during its own
        // onCreate.
        setContentView(R.layout.activity_oximeter);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataSerVice = DataSerVice_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so any later layout change rebinds all fields
        // and runs afterView again.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        connect = ((TextView) hasViews.findViewById(R.id.connect));
        oxgen_text = ((TextView) hasViews.findViewById(R.id.oxgen_text));
        pi_text = ((TextView) hasViews.findViewById(R.id.pi_text));
        pulse_text = ((TextView) hasViews.findViewById(R.id.pulse_text));
        area_chart = ((RelativeLayout) hasViews.findViewById(R.id.area_chart));
        indicator = ((CirclePageIndicator) hasViews.findViewById(R.id.indicator));
        viewpager = ((ViewPager) hasViews.findViewById(R.id.viewpager));
        record_list = ((MyListView) hasViews.findViewById(R.id.record_list));
        {
            // The topic view gets no field. It is looked up only to attach the click, and is
            // skipped when the layout lacks it.
            View view = hasViews.findViewById(R.id.oximeterTopic);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        OximeterActivity_.this.oximeterTopic();
                    }
                });
            }
        }
        // afterView runs last, so all eight fields and the click listener are already in place
        // when it starts.
        afterView();
    }

    @Override
    void login() {
        // Deferred by 1000 ms on the UI thread; the call returns at once.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                OximeterActivity_.super.login();
            }
        }, 1000L);
    }

    @Override
    void uploadFile(final ArrayList<File> file_oxy, final ArrayList<File> files_bmp, final int avg_bpm, final int avg_oxy, final boolean beforeStop) {
        // The parent upload runs off the UI thread, and this method returns before it starts. The
        // final parameters are captured for the task.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    OximeterActivity_.super.uploadFile(file_oxy, files_bmp, avg_bpm, avg_oxy, beforeStop);
                } catch (Throwable e) {
                    // Anything thrown, including errors, is handed to the default
                    // uncaught-exception handler along with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void updateChart(final double number) {
        // Can be called from a background task such as a download. The parent's chart update is
        // queued to the UI thread, so updateChart(1.0) then updateChart(2.0) apply in that order.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                OximeterActivity_.super.updateChart(number);
            }
        });
    }

    @Override
    void downLoadFile(final OximeterRecord info, final String oxy_jsonName, final String bmp_jsonName) {
        // Runs the parent download on a background thread with the record and both JSON names
        // captured.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    OximeterActivity_.super.downLoadFile(info, oxy_jsonName, bmp_jsonName);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void toPlayActivity(final OximeterRecord info, final String jsonPath_oxy, final String jsonPath_bmp) {
        // The parent's screen change is queued to the UI thread, so a background download can call
        // this once its files are ready.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                OximeterActivity_.super.toPlayActivity(info, jsonPath_oxy, jsonPath_bmp);
            }
        });
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, OximeterActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // A non-Activity context cannot receive a result, so it falls back to startActivity
            // and requestCode is not used.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }
}
