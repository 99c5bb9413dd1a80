/*
 * Handles a successful doctor-list page for DoctorListActivity: it hands the rows to the
 * activity's adapter, ends the pull-to-refresh spinner and sets which pull directions are allowed
 * next.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltalix.fhrinstruments.base.PullRefreshResponseListener;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class DoctorListCallback extends PullRefreshResponseListener<Result<DoctorInfo>> {
    final DoctorListActivity activity;

    DoctorListCallback(DoctorListActivity activity, boolean isLoad) {
        super(activity, isLoad);
        this.activity = activity;
    }

    /**
     * pageNo is read as it stands when the reply arrives. DoctorListHospitalClickListener, for
     * example, resets it to 1 before loading, so that reply replaces the list.
     */
    @Override
    public void onSuccess(Result<DoctorInfo> result) {
        // Page 1 replaces the list; later pages are appended.
        activity.doctorAdapter.addDoctors(result.data, activity.pageNo == 1);
        // Runs after the rows are added, whether the request was a refresh or a next-page load.
        activity.getPullListView().onRefreshComplete();
        // A full page of 10 allows pulling up for the next one.
        if (result.data.size() >= 10) {
            // For example, 10 rows keep pull-up on for the next page. 7 rows mean a short page, so
            // only pull-down refresh stays available.
            activity.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            activity.getPullListView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
