/*
 * Wraps a NewsSearchActivity_.doSearch call for the held activity in a Runnable.
 */
package com.daltalix.fhrinstruments.hospital.activity;

/**
 * 搜索
 */
class NewsSearchStartRunnable implements Runnable
{
    final NewsSearchActivity_ activity;

    NewsSearchStartRunnable(NewsSearchActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        NewsSearchActivity_.doSearch(activity);
    }
}
