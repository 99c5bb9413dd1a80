/*
 * A background task, queued with an id, delay and serial key, that runs callSuperUploadRemoteValue
 * for the fragment. Any Throwable goes to the current thread's default uncaught exception handler.
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class RecorderNewFragmentBackgroundTask extends BackgroundExecutor.Task {
    final RecorderNewFragment_ fragment;

    RecorderNewFragmentBackgroundTask(RecorderNewFragment_ fragment, String id, int delay, String serial) {
        super(id, delay, serial);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        try {
            RecorderNewFragment_.callSuperUploadRemoteValue(fragment);
            return;
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
