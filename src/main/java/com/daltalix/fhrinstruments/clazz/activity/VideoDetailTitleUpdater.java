/*
 * Action callback that reports a video share for the current user and then shows the activity's
 * share count in the right-hand text.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.widget.ActionCallback;

class VideoDetailTitleUpdater implements ActionCallback {

	final VideoDetailActivity activity;

	VideoDetailTitleUpdater(final VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.apiService.addVideoShareCount(MyApp_.getInstance().getUserInfo().id, activity.newsId);
		// The value shown is whatever shareCount already holds, because this method does not
		// change it.
		activity.getRightText().setText(" " + activity.shareCount);
	}

}
