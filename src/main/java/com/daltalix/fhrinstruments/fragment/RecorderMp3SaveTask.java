/*
 * Background-executor task, queued by id, delay and serial queue, that runs
 * RecoderMp3Fragment_.callSuperUploadRecord off the calling thread.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderMp3SaveTask extends org.androidannotations.api.BackgroundExecutor.Task
{
    final RecoderMp3Fragment_ fragment;

    RecorderMp3SaveTask(RecoderMp3Fragment_ fragment, String identifier, int delay, String serialQueue)
    {
        super(identifier, delay, serialQueue);
        this.fragment = fragment;
    }

    @Override
    public void execute()
    {
        try
        {
            RecoderMp3Fragment_.callSuperUploadRecord(fragment);
        }
        catch(Throwable throwable)
        {
            // Failures go to the default uncaught exception handler, so they are reported rather
            // than swallowed by the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
