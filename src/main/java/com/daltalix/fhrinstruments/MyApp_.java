/*
 * Subclass used as the running application: onCreate stores this as the singleton returned by
 * getInstance before MyApp.onCreate runs, and both showToast overrides post the real toast to the
 * main looper, so any thread may call them.
 */
package com.daltalix.fhrinstruments;

import android.os.Handler;
import android.os.Looper;

public final class MyApp_ extends MyApp {

    private static MyApp INSTANCE_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static MyApp getInstance() {
        return INSTANCE_;
    }

    /**
     * getInstance returns null before onCreate unless a value is set here.
     */
    public static void setForTesting(MyApp application) {
        INSTANCE_ = application;
    }

    // Let the posted tasks run the original toasts
    static void callSuperShowToast(MyApp_ app, int resId) {
        app.superShowToast(resId);
    }

    static void callSuperShowToast(MyApp_ app, String message) {
        app.superShowToast(message);
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so code reached from MyApp.onCreate can already use
        // getInstance.
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
    }

    @Override
    public void showToast(final String message) {
        handler_.post(new MyAppStringTask(this, message));
    }

    @Override
    public void showToast(final int resId) {
        handler_.post(new MyAppIntTask(this, resId));
    }

    private void superShowToast(String message) {
        super.showToast(message);
    }

    private void superShowToast(int resId) {
        super.showToast(resId);
    }

}
