package com.daltalix.fhrinstruments.fragment;

/**
 * Runs uploadToServer on the background executor and forwards any error to the default
 * uncaught-exception handler.
 */
class RecoderSyncTask extends org.androidannotations.api.BackgroundExecutor.Task {
    final RecoderNewFragment_ fragment;

    RecoderSyncTask(RecoderNewFragment_ _fragment, String identifier, int delay, String serialQueue) {
        super(identifier, delay, serialQueue);
        fragment = _fragment;
    }

    @Override
    public void execute() {
        try {
            RecoderNewFragment_.callSuperUploadToServer(fragment);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
