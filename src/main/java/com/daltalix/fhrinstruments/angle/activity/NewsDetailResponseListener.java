/*
 * Handles the network reply for a single news item. Error and message-box replies become event-bus
 * posts, while a good reply copies the item's fields onto the activity and then builds the page.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response.Listener;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.LabeledText;
import com.daltalix.fhrinstruments.event.LoadSuccessEvent;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.bean.response.ResultNews;
import com.daltalix.fhrinstruments.util.DensityUtil;

class NewsDetailResponseListener implements Listener<ResultNews<NewsInfo>> {
    final NewsDetailActivity activity;

    NewsDetailResponseListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResultNews<NewsInfo> response) {
        handleNews(response);
    }

    public void handleNews(ResultNews<NewsInfo> rn) {
        // The checks run in order: a network error posts a new LabeledText, then a server message
        // box is posted as is. Only when neither applies is rn.data read.
        if (DensityUtil.isNetError(rn)) {
            MyApp_.getInstance().eventBus.post(new LabeledText());

        } else if (DensityUtil.hasMsgbox(rn)) {
            MyApp_.getInstance().eventBus.post(rn.msgbox);

        } else {
            // Success is announced before the fields are copied. setupContent and loadDetail run
            // after url, title, imageUrl, collected and commentCount are set, so they see the new
            // values.
            MyApp_.getInstance().eventBus.post(new LoadSuccessEvent());
            activity.url = rn.data.newsUrl;
            activity.title = rn.data.title;
            activity.imageUrl = rn.data.imageUrl;
            activity.collected = rn.data.collection;
            activity.commentCount = rn.data.countComment;

            activity.setupContent();
            activity.loadDetail();
        }

    }
}
