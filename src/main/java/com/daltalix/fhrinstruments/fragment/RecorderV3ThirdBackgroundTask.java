/*
 * Background-executor task, queued by the given id, delay and serial queue, that runs
 * RecoderFragmentV3_.callSuperTickTimer off the calling thread.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderV3ThirdBackgroundTask extends org.androidannotations.api.BackgroundExecutor.Task {

        final RecoderFragmentV3_ fragment;

        RecorderV3ThirdBackgroundTask(RecoderFragmentV3_ recoderfragmentv3_, String identifier, int delay, String serialQueue)
        {
            super(identifier, delay, serialQueue);
            fragment = recoderfragmentv3_;
        }

        @Override
        public void execute()
        {
            try
            {
                RecoderFragmentV3_.callSuperTickTimer(fragment);
            }
            catch(Throwable throwable)
            {
                // Failures go to the default uncaught exception handler, so they are reported
                // rather than swallowed silently by the executor.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
