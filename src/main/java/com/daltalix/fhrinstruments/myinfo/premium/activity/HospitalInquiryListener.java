/*
 * Handles a successful hospital-inquiry list response for MyOrderDataActivity. onResponse casts
 * the Volley object to Result<HospitalInquiryBean>. handleHospitalInquiry always posts a
 * RequestFinishedEvent first, so the event fires whatever the outcome. When msg is 1, it swaps the
 * activity's list for the returned data and hands that list to the adapter.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.myinfo.premium.bean.HospitalInquiryBean;

class HospitalInquiryListener
    implements Response.Listener
{

    final MyOrderDataActivity activity;

    HospitalInquiryListener(MyOrderDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object x0) {
        handleHospitalInquiry(((Result<HospitalInquiryBean>) x0));
    }

    public void handleHospitalInquiry(Result<HospitalInquiryBean> result) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        // Any other msg keeps the previous list on screen and shows no message.
        if (result.msg == 1) {
            activity.hospitalInquiries.clear();
            activity.hospitalInquiries = result.data;
            activity.hospitalAdapter.replaceItems(activity.hospitalInquiries);
        }
    }
}
