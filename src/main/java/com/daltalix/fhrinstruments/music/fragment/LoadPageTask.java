/*
 * A background executor task that calls MusicFragment_.callSuperLoadPage with the page and size it
 * holds. The id, delay and serial go to BackgroundExecutor.Task unchanged.
 */
package com.daltalix.fhrinstruments.music.fragment;

import org.androidannotations.api.BackgroundExecutor;

class LoadPageTask extends BackgroundExecutor.Task {
    final MusicFragment_ fragment;
    final int page;
    final int size;

    LoadPageTask(MusicFragment_ musicFragment, String id, int delay, String serial, int page, int size) {
        super(id, delay, serial);
        fragment = musicFragment;
        this.page = page;
        this.size = size;
    }

    @Override
    public void execute() {
        try {
            MusicFragment_.callSuperLoadPage(fragment, page, size);
            return;
        } catch (Throwable throwable) {
            // A throwable goes to the current thread's default uncaught exception handler instead
            // of leaving execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
        return;
    }
}
