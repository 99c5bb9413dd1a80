/*
 * Replaces the doctor list with each successful reply instead of appending to it, then refreshes
 * the adapter.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.base.PullRefreshFragmentResponseListener;
import com.daltalix.fhrinstruments.bean.response.DoctorInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class DoctorDesResultCallback extends PullRefreshFragmentResponseListener<Result<DoctorInfo>> {
    final FragmentDoctorDes fragment3;

    DoctorDesResultCallback(FragmentDoctorDes fragment) {
        super(fragment);
        this.fragment3 = fragment;
    }

    public void onSuccess(Result<DoctorInfo> result) {
        this.fragment3.checkEmpty(result);
        // The same list object is kept and only its contents are swapped, so the adapter must be
        // notified afterwards.
        this.fragment3.doctors.clear();
        this.fragment3.doctors.addAll(result.data);
        this.fragment3.doctorAdapter.notifyDataSetChanged();
    }
}
