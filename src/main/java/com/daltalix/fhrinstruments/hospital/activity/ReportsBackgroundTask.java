package com.daltalix.fhrinstruments.hospital.activity;

import org.androidannotations.api.BackgroundExecutor;

class ReportsBackgroundTask extends BackgroundExecutor.Task
{
    final ReportsActivity_ activity;
    final int pageNumber;
    final int pageSize;

    /**
     * The id, delay and serial values go to BackgroundExecutor.Task. The two ints go to
     * deleteReport in order.
     */
    ReportsBackgroundTask(ReportsActivity_ reportsactivity_, String s, int i, String s1, int j, int k)
    {
        super(s, i, s1);
        activity = reportsactivity_;
        pageNumber = j;
        pageSize = k;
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
            // Throwables are handed to the default uncaught handler rather than being lost on the
            // background thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
