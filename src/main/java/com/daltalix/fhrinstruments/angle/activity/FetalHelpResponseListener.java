/*
 * Stores the fetal help topic list from a response and rebuilds the banner from it.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.bean.response.NewsTopicListInfo;
import com.daltalix.fhrinstruments.bean.response.ResultNews;

class FetalHelpResponseListener implements Response.Listener<ResultNews<NewsTopicListInfo>>{
	final FetalHelpActivity activity;
	
	FetalHelpResponseListener(FetalHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ResultNews<NewsTopicListInfo> news) {
		// Any msg other than 1 leaves the previous topic data and banner as they were.
		if (news.msg == 1) {
			// topicInfo is assigned before setupBanner is called.
			activity.topicInfo = news.data;
			activity.setupBanner();
		}
	}
	
}
