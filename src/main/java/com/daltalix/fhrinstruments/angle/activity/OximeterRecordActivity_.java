/*
 * Subclass of OximeterRecordActivity that injects the data service, binds the calendar and history
 * list, and runs downloads off the UI thread and the play-screen change on it. onCreate swaps in
 * this class's notifier so init_ registers the activity with it. It then runs the parent's
 * onCreate, puts the previous notifier back and finally sets the layout. That last call fires
 * onViewChanged, which binds both views and then calls afterView.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.OximeterRecord;
import com.daltalix.fhrinstruments.service.DataSerVice_;
import com.wefika.calendar.CollapseCalendarView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OximeterRecordActivity_ extends OximeterRecordActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so toPlayActivity's work always reaches the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to the current notifier, so this one must be installed first
        // and the old one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the parent's onCreate, so the calendar and list fields are still null while
        // that runs.
        setContentView(R.layout.activity_oximeter_record);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dataSerVice = DataSerVice_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies the listener, so a repeated setContentView rebinds both fields
        // and reruns afterView.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null, and a view of another type makes the cast throw.
        CalendarView = ((CollapseCalendarView) hasViews.findViewById(R.id.CalendarView));
        list_hostory = ((ListView) hasViews.findViewById(R.id.list_hostory));
        afterView();
    }

    @Override
    void downLoadFile(final OximeterRecord info, final String oxy_jsonName, final String bmp_jsonName) {
        // The parent download runs on a background thread, and the caller returns before it
        // begins.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    OximeterRecordActivity_.super.downLoadFile(info, oxy_jsonName, bmp_jsonName);
                } catch (Throwable e) {
                    // Any Throwable from the download goes to the default uncaught-exception
                    // handler with the worker thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    void toPlayActivity(final OximeterRecord info, final String jsonPath_oxy, final String jsonPath_bmp) {
        // Posted to the UI thread so that a background download can switch screens once it has the
        // two JSON paths.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                OximeterRecordActivity_.super.toPlayActivity(info, jsonPath_oxy, jsonPath_bmp);
            }
        });
    }
}
