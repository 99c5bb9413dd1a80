/*
 * Builds and shows a ShareDailog when clicked, filling a new ShareBean with the detail activity's
 * htmlUrl and the title given at construction.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

import com.daltalix.fhrinstruments.bean.response.ShareBean;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ShareDailog;

class CommentProblemShareClickListener implements View.OnClickListener {

    final CommentProblemDetailActivity2 activity;

    final String title;


    /**
     * Constructor
     */
    CommentProblemShareClickListener(CommentProblemDetailActivity2 act, String str) {
        activity = act;
        title = str;
    }


    /**
     * OnClick event listener
     */
    @Override
    public void onClick(View view) {
        // A fresh dialog and bean are made on each click, and htmlUrl is read at click time, so
        // later changes to it are picked up.
        ShareDailog shareDailog = new ShareDailog(activity, false);
        ShareBean shareBean = new ShareBean();
        Logger.debug("url---->" + activity.htmlUrl);
        shareBean.url = activity.htmlUrl;
        // The constructor's title fills both the title and the content of the shared item.
        shareBean.title = title;
        shareBean.content = title;
        shareDailog.setShareBean(shareBean);
        shareDailog.show();
    }
}
