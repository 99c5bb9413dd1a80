/*
 * Handles a successful private-doctor list response for MyOrderDataActivity. onResponse casts the
 * Volley object to Result<PrivateDoctorBean>. handleHandlePrivateDoctor posts a
 * RequestFinishedEvent in every case. When msg is 1, it replaces the activity's list with the
 * returned data and passes that list to the adapter.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.PrivateDoctorBean;

class PrivateDoctorListener
    implements Response.Listener
{

    final MyOrderDataActivity activity;

    PrivateDoctorListener(MyOrderDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object x0) {
        handlePrivateDoctor(((Result<PrivateDoctorBean>) x0));
    }

    public void handlePrivateDoctor(Result<PrivateDoctorBean> result) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        // Any other msg keeps the previous list on screen and shows nothing to the user.
        if (result.msg == 1) {
            activity.privateDoctors.clear();
            activity.privateDoctors = result.data;
            activity.privateDoctorAdapter.replaceItems(activity.privateDoctors);
        }
    }
}
