/*
 * Handles the news detail response for the video page. An empty or error result posts an event on
 * the event bus. On success, the news fields are copied onto the activity, background playback is
 * paused for videos, and the content and comments are loaded. The right button and the collect
 * icon are then enabled.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.NewsInfo;
import com.daltalix.fhrinstruments.bean.response.ResultNews;
import com.daltalix.fhrinstruments.event.SerializableLabel;
import com.daltalix.fhrinstruments.util.DensityUtil;

class VideoDetailResponseListener implements Response.Listener {
    final VideoDetailActivity activity;

    VideoDetailResponseListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleNews((ResultNews) response);
    }

    public void handleNews(ResultNews<NewsInfo> result) {
        if (DensityUtil.isEmpty(result)) {
            MyApp_.getInstance().eventBus.post(new SerializableLabel());
        } else if (DensityUtil.isError(result)) {
            // Unlike the empty case, the raw msgbox value is posted instead of a
            // SerializableLabel.
            MyApp_.getInstance().eventBus.post(result.msgbox);
        } else {
            activity.getRightButton().setEnabled(true);
            activity.url = result.data.newsUrl;
            activity.title = result.data.title;
            activity.imageUrl = result.data.imageUrl;
            activity.collected = result.data.collection;
            activity.commentCount = result.data.countComment;
            activity.shareCount = result.data.shareCount;
            activity.isVideo = result.data.isVideo;

            // Playback through serviceManager is paused only when the news is a video and the
            // manager exists.
            if (activity.isVideo && MyApp_.getInstance().serviceManager != null) MyApp_.getInstance().serviceManager.pause();

            activity.showContent();
            activity.loadComments();

            activity.collectIcon.setEnabled(true);
        }
    }
}
