/*
 * AndroidAnnotations background task that calls ReportsActivity_.deleteReport with the stored page
 * number and page size.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import org.androidannotations.api.BackgroundExecutor;

class ReportsBackgroundTask extends BackgroundExecutor.Task
{
    final ReportsActivity_ activity;
    final int pageNumber;
    final int pageSize;

    ReportsBackgroundTask(ReportsActivity_ activity, String id, int delay, String serial, int pageNumber, int pageSize)
    {
        // id, delay and serial go to BackgroundExecutor.Task, which uses them to identify,
        // schedule and serialise the task.
        super(id, delay, serial);
        this.activity = activity;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public void execute()
    {
        try
        {
            ReportsActivity_.deleteReport(activity, pageNumber, pageSize);
        }
        catch (Throwable throwable)
        {
            // Any failure goes to the default uncaught exception handler instead of being dropped
            // by the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
