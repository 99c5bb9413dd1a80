/*
 * Extends the welcome screen to bind its layout, move selected calls onto the right threads and
 * build launch intents. onCreate installs this activity's view-change notifier while the
 * superclass initialises, then sets the layout; every setContentView variant fires that notifier,
 * which calls back onViewChanged and from there afterView. toNext is deferred on the main looper,
 * checkWifi runs on a background executor, and IntentBuilder_ starts this screen from any Context.
 */
package com.daltalix.fhrinstruments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WecomeActivity_ extends WecomeActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posted it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is installed, listener registrations made by init_ and the
        // superclass onCreate go to it; the previous notifier is put back afterwards so outer code
        // sees its own again.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate returns, so the superclass onCreate runs
        // before any view exists and afterView is called from inside this call.
        setContentView(R.layout.activity_welcome);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call means the new views already exist when onViewChanged
        // runs; each later setContentView call runs afterView again.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterView();
    }

    @Override
    void toNext() {
        // The superclass toNext runs on the main thread 3000 ms after this call; calling toNext
        // twice schedules two runs, since nothing cancels an earlier post.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                WecomeActivity_.super.toNext();
            }
        }, 3000L);
    }

    @Override
    protected void checkWifi() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    WecomeActivity_.super.checkWifi();
                } catch (Throwable e) {
                    // Any Throwable, Errors included, goes to the default uncaught-exception
                    // handler instead of being dropped inside the executor task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, WecomeActivity_.class);
        }

        @Override
        public void startForResult(int requestCode) {
            // Only an Activity can receive a result, so for any other Context the requestCode is
            // ignored and a plain startActivity is used; lastOptions is passed on both paths.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }

    }
}
