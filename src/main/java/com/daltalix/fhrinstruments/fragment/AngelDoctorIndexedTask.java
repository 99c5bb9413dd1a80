/*
 * Runs the fragment's message-badge update for one list position as a BackgroundExecutor task,
 * with the position fixed when the task is built.
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class AngelDoctorIndexedTask extends BackgroundExecutor.Task {
    final AngelDoctorFragment_ fragment;
    final int position;

    AngelDoctorIndexedTask(AngelDoctorFragment_ f, String id, int delay, String serial, int p) {
        super(id, delay, serial);
        fragment = f;
        position = p;
    }

    @Override
    public void execute() {
        try {
            AngelDoctorFragment_.callSuperUpdateMessageBadge(fragment, position);
        } catch (Throwable e) {
            // A failure, including one caused by a position that no longer fits, goes to the
            // default uncaught-exception handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
