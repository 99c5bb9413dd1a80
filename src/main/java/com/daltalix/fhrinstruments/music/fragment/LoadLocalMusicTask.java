/*
 * A background executor task that calls MusicFragment_.callSuperShowNetError on its fragment; the
 * id, delay and serial go to BackgroundExecutor.Task unchanged.
 */
package com.daltalix.fhrinstruments.music.fragment;

import org.androidannotations.api.BackgroundExecutor;

class LoadLocalMusicTask extends BackgroundExecutor.Task {
    final MusicFragment_ fragment;

    LoadLocalMusicTask(MusicFragment_ musicFragment, String id, int delay, String serial) {
        super(id, delay, serial);
        fragment = musicFragment;
    }

    @Override
    public void execute() {
        try {
            MusicFragment_.callSuperShowNetError(fragment);
            return;
        } catch (Throwable throwable) {
            // A throwable goes to the current thread's default uncaught exception handler instead
            // of leaving execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
        return;
    }
}
