/*
 * On a tap, closes the activity's more menu first and then opens the add-comment screen.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryDetailCommentClickListener implements View.OnClickListener {
    final AdvisoryDetailActivity activity;

    AdvisoryDetailCommentClickListener(AdvisoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.moreMenu.dismiss();
        activity.openAddComment();
    }
}
