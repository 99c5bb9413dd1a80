/*
 * Defers ReportsActivity_.removeReportItem for the stored list position until this Runnable runs.
 */
package com.daltalix.fhrinstruments.hospital.activity;

/**
 * 删除电子报告单
 */
class ReportsRefreshRunnable implements Runnable
{
    final ReportsActivity_ activity;
    final int position;

    ReportsRefreshRunnable(ReportsActivity_ activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run()
    {
        ReportsActivity_.removeReportItem(activity, position);
    }
}
