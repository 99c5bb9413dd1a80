/*
 * A background task, queued with an id, delay and tag, that calls superUploadAll on the fragment.
 * Any Throwable goes to the current thread's default uncaught exception handler.
 */
package com.daltalix.fhrinstruments.fragment;

import org.androidannotations.api.BackgroundExecutor;

class RecorderLocalListLoadTask extends BackgroundExecutor.Task {

    private final RecorderLocalListFragment_ fragment;

    RecorderLocalListLoadTask(RecorderLocalListFragment_ fragment, String id, int delay, String tag) {
        super(id, delay, tag);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        try {
            fragment.superUploadAll();

        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);

        }

    }

}
