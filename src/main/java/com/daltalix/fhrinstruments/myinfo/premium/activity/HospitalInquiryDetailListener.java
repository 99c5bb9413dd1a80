/*
 * Handles a successful hospital-inquiry detail response for MyOrderDetailsActivity. onResponse
 * casts the raw Volley object to Result<HospitalInquiryBean> and passes it to
 * handleHospitalInquiryDetail. On success that method stores the first record on the activity and
 * fills the avatar, title, order number, fee, pay time and status views. Otherwise it shows the
 * server's msgbox and disables the consult and refund rows.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.UiHelper;
import com.daltalix.fhrinstruments.myinfo.premium.bean.HospitalInquiryBean;

class HospitalInquiryDetailListener
    implements Response.Listener
{

    final MyOrderDetailsActivity activity;

    HospitalInquiryDetailListener(MyOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object x0) {
        handleHospitalInquiryDetail(((Result<HospitalInquiryBean>) x0));
    }

    public void handleHospitalInquiryDetail(Result<HospitalInquiryBean> result) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        // The size check must come before any data.get(0). A msg of 1 with an empty list takes the
        // failure branch.
        if (result.msg == 1 && result.data.size() > 0) {
            // The activity's consult and refund click handlers read this bean and do nothing while
            // it is null.
            activity.hospitalInquiry = result.data.get(0);
            UiHelper.displayImage(activity.hospitalInquiry.img, activity.avatarView, R.drawable.pic_hospital);
            activity.titleText.setText(activity.hospitalInquiry.hospital);
            activity.orderNoText.setText(activity.hospitalInquiry.orderNo);
            activity.feeText.setText(activity.hospitalInquiry.fee + "\u5143");
            activity.payTimeText.setText(activity.hospitalInquiry.payTime);
            activity.consultantStatusText.setText(result.data.get(0).consultantStatusName);
            activity.refundStatusText.setText(result.data.get(0).refundStatusName);
            // Only a refundStatus equal to "0" disables the refund row. Any other value, null
            // included, leaves the row as it is.
            if ("0".equals(result.data.get(0).refundStatus))
                UiHelper.disableView(activity.refundLayout);
        } else {
            MyApp_.getInstance().showToast(result.msgbox);
            UiHelper.disableView(activity.consultLayout);
            UiHelper.disableView(activity.refundLayout);
        }
    }
}
