package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls reloadHospital. Any Throwable goes to the default uncaught-exception
 * handler.
 */
class AngelDoctorFirstTask extends BackgroundExecutor.Task {
    final AngelDoctorFragment_ fragment;

    AngelDoctorFirstTask(AngelDoctorFragment_ f, String id, int delay, String serial) {
        super(id, delay, serial);
        fragment = f;
    }

    @Override
    public void execute() {
        try {
            fragment.reloadHospital();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
