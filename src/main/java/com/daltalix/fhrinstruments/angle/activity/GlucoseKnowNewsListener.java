/*
 * Receives the news-topic response for the knowledge screen, stores its data on the activity and
 * then rebuilds the view pager from it.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.ResultNews;

class GlucoseKnowNewsListener implements Response.Listener {
    final GlucoseKnowActivity activity;

    GlucoseKnowNewsListener(GlucoseKnowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The raw Listener delivers an Object, which is cast to the ResultNews the request
        // produces.
        handleNewsResponse((ResultNews) response);
    }

    public void handleNewsResponse(ResultNews<NewsTopicListInfo> result) {
        // Only msg == 1 counts as success. Any other value leaves topicInfo and the pager as they
        // were.
        if (result.msg == 1) {
            activity.topicInfo = result.data;
            activity.setupViewPager();
        }
    }
}
