package com.daltalix.fhrinstruments.hospital.activity;

/**
 * 搜索
 */
class NewsSearchStartRunnable implements Runnable
{
    /**
     * Posted task that starts the news search through NewsSearchActivity_.doSearch.
     */
    final NewsSearchActivity_ activity;

    NewsSearchStartRunnable(NewsSearchActivity_ newssearchactivity_)
    {
        activity = newssearchactivity_;
    }

    @Override
    public void run()
    {
        NewsSearchActivity_.doSearch(activity);
    }
}
