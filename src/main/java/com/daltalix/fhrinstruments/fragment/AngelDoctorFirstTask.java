/*
 * Runs the fragment's report-type loading as a BackgroundExecutor task; the id, delay and serial
 * go unchanged to the base Task.
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class AngelDoctorFirstTask extends BackgroundExecutor.Task {
    final AngelDoctorFragment_ fragment;

    AngelDoctorFirstTask(AngelDoctorFragment_ f, String id, int delay, String serial) {
        super(id, delay, serial);
        fragment = f;
    }

    @Override
    public void execute() {
        try {
            AngelDoctorFragment_.callSuperLoadReportTypes(fragment);
        } catch (Throwable e) {
            // Any failure goes to the default uncaught-exception handler, so it is not lost on the
            // worker thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
