/*
 * Volley success listener that hands a question's reply list back to the advisory detail activity.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.UserProblemListInfo;

/**
 * Reply list of the question: shown by the activity, and the pull-to-refresh is completed.
 */
class AdvisoryDetailResponseListener implements Response.Listener<Result<UserProblemListInfo>> {
    final AdvisoryDetailActivity activity;

    AdvisoryDetailResponseListener(AdvisoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Result<UserProblemListInfo> result) {
        // The refresh indicator is stopped first, so it ends even when msg is not 1 and nothing is
        // shown.
        activity.pullListView.onRefreshComplete();
        if (result.msg == 1) {
            activity.showConsultContent(result);
        }
    }
}
