/*
 * Upload-status check packaged as an AndroidAnnotations BackgroundExecutor task; the id, delay and
 * serial given to the constructor control scheduling through the base Task.
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task that calls checkUploadStatus. Any Throwable goes to the default uncaught-exception
 * handler.
 */
class AngelDoctorSecondTask extends BackgroundExecutor.Task {
    final AngelDoctorFragment_ fragment;

    AngelDoctorSecondTask(AngelDoctorFragment_ f, String id, int delay, String serial) {
        super(id, delay, serial);
        fragment = f;
    }

    @Override
    public void execute() {
        try {
            // Static call into the fragment subclass, made from execute so the check runs on the
            // executor's worker thread, not the caller's.
            AngelDoctorFragment_.callSuperCheckUploadStatus(fragment);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
