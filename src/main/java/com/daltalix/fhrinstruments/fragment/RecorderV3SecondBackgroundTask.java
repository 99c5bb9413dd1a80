/*
 * Background-executor task, queued by id, delay and serial queue, that runs
 * RecoderFragmentV3_.callSuperStartProcessThread off the calling thread.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderV3SecondBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task {
        final RecoderFragmentV3_ fragment;

        RecorderV3SecondBackgroundTask(RecoderFragmentV3_ recoderFragmentV3_, String identifier, int delay, String serialQueue) {
            super(identifier, delay, serialQueue);
            fragment = recoderFragmentV3_;
        }

        @Override
        public void execute() {
            try {
                RecoderFragmentV3_.callSuperStartProcessThread(fragment);
            } catch (Throwable e) {
                // Failures go to the default uncaught exception handler, so they are reported
                // rather than swallowed by the executor.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        }
    }
