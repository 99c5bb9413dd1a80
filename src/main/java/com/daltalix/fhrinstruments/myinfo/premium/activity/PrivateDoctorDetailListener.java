/*
 * Handles a successful private-doctor detail response for MyOrderDetailsActivity. It stores the
 * first record as privateDoctor and fills the relabeled rows with hospital name, the two desc
 * parts and cost. It disables the appeal or consultant row when the bean reports that action
 * unavailable. A msg other than 1, or empty data, shows the server's msgbox and disables the
 * consult and refund rows.
 */
package com.daltalix.fhrinstruments.myinfo.premium.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.event.RequestFinishedEvent;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.UiHelper;
import com.daltalix.fhrinstruments.myinfo.premium.bean.PrivateDoctorBean;

class PrivateDoctorDetailListener
    implements Response.Listener
{

    final MyOrderDetailsActivity activity;

    PrivateDoctorDetailListener(MyOrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object x0) {
        handlePrivateDoctorDetail(((Result<PrivateDoctorBean>) x0));
    }

    public void handlePrivateDoctorDetail(Result<PrivateDoctorBean> result) {
        MyApp_.getInstance().eventBus.post(new RequestFinishedEvent());
        // The size check guards every data.get(0) below. An empty list with msg 1 takes the
        // failure branch.
        if (result.msg == 1 && result.data.size() > 0) {
            // onPrivateDoctorClick, onAppealClick and onResult all depend on this field being set.
            activity.privateDoctor = result.data.get(0);
            UiHelper.displayImage(activity.privateDoctor.doctorImg, activity.avatarView, R.drawable.pic_face_portrait);
            activity.titleText.setText(activity.privateDoctor.doctorName);
            // desc holds "department,title"
            activity.subtitleText.setText(activity.privateDoctor.desc.split(",")[1]);
            activity.orderNoText.setText(activity.privateDoctor.hospitalName);
            // Index 0 is the text before the first comma, so "Obstetrics,Chief physician" puts
            // "Obstetrics" here and "Chief physician" in the subtitle. A desc without a comma
            // throws at the [1] lookup before this line.
            activity.feeText.setText(activity.privateDoctor.desc.split(",")[0]);
            activity.payTimeText.setText(activity.privateDoctor.cost);
            activity.appealNameText.setText(activity.privateDoctor.appealName);
            // These flags can only disable a row. A true flag leaves it as the layout and
            // updateLayoutByType left it.
            if (!result.data.get(0).isAppealAvailable)
                UiHelper.disableView(activity.appealLayout);
            if (!result.data.get(0).isConsultantAvailable)
                UiHelper.disableView(activity.consultantLayout);
        } else {
            MyApp_.getInstance().showToast(result.msgbox);
            UiHelper.disableView(activity.consultLayout);
            UiHelper.disableView(activity.refundLayout);
        }
    }
}
