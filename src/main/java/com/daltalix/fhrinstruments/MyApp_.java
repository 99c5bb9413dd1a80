package com.daltalix.fhrinstruments;

import android.os.Handler;
import android.os.Looper;

public final class MyApp_ extends MyApp {

    private static MyApp INSTANCE_;
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static MyApp getInstance() {
        return INSTANCE_;
    }

    public static void setForTesting(MyApp application) {
        INSTANCE_ = application;
    }

    // Let the posted tasks run the original toasts
    static void access$2500(MyApp_ app, int resId) {
        app.super$showToast(resId);
    }

    static void access$2600(MyApp_ app, String message) {
        app.super$showToast(message);
    }

    @Override
    public void onCreate() {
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

    private void super$showToast(String message) {
        super.showToast(message);
    }

    private void super$showToast(int resId) {
        super.showToast(resId);
    }

}
