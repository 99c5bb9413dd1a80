/*
 * Handles a successful image-text consult detail response for MyOrderDetailsActivity. onResponse
 * casts the Volley object to Result<ImageTextConsultBean> and hands it to
 * handleImageTextConsultDetail. On success that method keeps the first record on the activity and
 * fills the doctor, title, hospital, major, order number, fee, pay time and status views. A msg
 * other than 1, or empty data, shows the server's msgbox and disables the consult and refund rows
 * instead.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.UiHelper;
import com.daltalix.fhrinstruments.myinfo.premium.bean.ImageTextConsultBean;

class ImageTextConsultDetailListener
    implements Response.Listener
{

    final MyOrderDetailsActivity activity;

    ImageTextConsultDetailListener(MyOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object x0) {
        handleImageTextConsultDetail(((Result<ImageTextConsultBean>) x0));
    }

    public void handleImageTextConsultDetail(Result<ImageTextConsultBean> result) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        // The size check guards the data.get(0) calls below. An empty list with msg 1 still counts
        // as failure.
        if (result.msg == 1 && result.data.size() > 0) {
            // onConsultClick and onRefundClick read this bean, and both do nothing while it is
            // null.
            activity.imageTextConsult = result.data.get(0);
            UiHelper.displayImage(activity.imageTextConsult.img, activity.avatarView, R.drawable.pic_doctor_default);
            activity.titleText.setText(activity.imageTextConsult.doctor);
            activity.subtitleText.setText(activity.imageTextConsult.title);
            activity.hospitalText.setText(activity.imageTextConsult.hospital);
            activity.majorText.setText(activity.imageTextConsult.major);
            activity.orderNoText.setText(activity.imageTextConsult.orderNo);
            // The fee is shown with a fixed suffix appended by string concatenation.
            activity.feeText.setText(activity.imageTextConsult.fee + "\u5143");
            activity.payTimeText.setText(activity.imageTextConsult.payTime);
            activity.consultantStatusText.setText(result.data.get(0).consultantStatusName);
            activity.refundStatusText.setText(result.data.get(0).refundStatusName);
            // On success only a refundStatus of exactly "0" disables anything. The consult row is
            // never disabled on this path.
            if ("0".equals(result.data.get(0).refundStatus))
                UiHelper.disableView(activity.refundLayout);
        } else {
            MyApp_.getInstance().showToast(result.msgbox);
            UiHelper.disableView(activity.consultLayout);
            UiHelper.disableView(activity.refundLayout);
        }
    }
}
