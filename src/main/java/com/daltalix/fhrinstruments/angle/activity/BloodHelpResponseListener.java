/*
 * Volley success callback for BloodHelpActivity. Only when msg equals 1 does it store the data as
 * topicInfo and then call setupViewPager.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.ResultNews;

class BloodHelpResponseListener implements Response.Listener {

    final BloodHelpActivity activity;


    /**
     * Constructor
     */
    BloodHelpResponseListener(BloodHelpActivity act) {
        activity = act;
    }


    /**
     * OnResponse event listener
     */
    @Override
    public void onResponse(Object obj) {
        // A response that is not a ResultNews throws ClassCastException here; the type argument
        // itself is not checked.
        handleNews((ResultNews<NewsTopicListInfo>) obj);
    }


    /**
     * Bring info to BloodHelpActivity
     */
    public void handleNews(ResultNews<NewsTopicListInfo> news) {
        if (news.msg == 1) {
            activity.topicInfo = news.data;
            activity.setupViewPager();
        }
    }

}
