/*
 * On click, hides the loading state, makes loadingView2 visible and then deletes cached images on
 * the held AdvisoryActivity, in that order.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;

class AdvisoryShowClickListener implements android.view.View.OnClickListener {

    final AdvisoryActivity activity;

    AdvisoryShowClickListener(AdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideLoading();
        activity.loadingView2.setVisibility(View.VISIBLE);
        activity.deleteCachedImages();
    }
}
