package com.daltalix.fhrinstruments.activity;

import android.view.View;

import com.daltalix.fhrinstruments.bean.response.ShareBean;
import com.umeng.analytics.MobclickAgent;

/**
 * Logs an analytics event, then fills a ShareBean with the activity's shareUrl and a fixed title
 * and text, and shows the activity's share dialog with it.
 */
class PlayRecorderShareClickListener implements View.OnClickListener {
	final PlayRecorderWavActivity activity;
	PlayRecorderShareClickListener(final PlayRecorderWavActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(final View view) {
        MobclickAgent.onEvent(activity, "share_fhr");
        ShareBean shareBean = new ShareBean();
		shareBean.url = activity.shareUrl;
		shareBean.title = "天使医生";
		shareBean.content = "我的胎心曲线";
		// The bean is set before show(), so the dialog already holds this click's URL when it
		// appears.
		activity.shareDialog.setShareBean(shareBean);
		activity.shareDialog.show();
	}

}
