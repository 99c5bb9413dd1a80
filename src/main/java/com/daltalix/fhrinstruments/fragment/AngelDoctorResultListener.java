/*
 * Handles the server reply to the hospital consultation check that AngelDoctorFragment sends, and
 * routes the user to the next screen. The loading indicator is hidden first on every reply. An
 * invalid reply or msg 0 only shows a toast, and any msg other than 0 or 1 does nothing. For msg 1
 * the first data item decides the screen. With no item or problem_id 0, the user gets the free
 * advisory screen or the pay screen. Flag 0 reopens advisory for the existing problem, and any
 * other flag opens its detail screen. The fragment must already have hospitalName, hospitalId,
 * homeInfo and mainActivity set.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryDetailActivity_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.event.HideLoadingEvent;
import com.daltalix.fhrinstruments.hospital.activity.HospitalAdvisoryActivity_;
import com.daltalix.fhrinstruments.hospital.activity.HospitalQueryPayActivity_;
import com.daltalix.fhrinstruments.util.DensityUtil;

/* package-private */ class AngelDoctorResultListener implements Response.Listener {
    final AngelDoctorFragment fragment;

    /* package-private */ AngelDoctorResultListener(AngelDoctorFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Object response) {
        // The cast is unchecked, so a parsed response that is not a Result fails here with
        // ClassCastException.
        this.handleResult((Result) response);
    }

    public void handleResult(Result<SingleItemInfo> result) {
        MyApp_.getInstance().eventBus.post(new HideLoadingEvent());
        if (DensityUtil.isInvalid(result)) {
            MyApp_.getInstance().showToast("数据异常");
        } else if (result.msg == 0) {
            MyApp_.getInstance().showToast("数据异常");
        } else if (result.msg == 1) {
            // The size test comes first, so get(0) is only reached on a non-empty list.
            if (result.data.size() < 1 || result.data.get(0).problem_id == 0) {
                // Only an exact price of 0.0 counts as free and skips payment. For example, price
                // 30.0 goes to the pay screen with money "30.0", because the double is turned into
                // a string by concatenation.
                if (this.fragment.homeInfo.price == 0.0D) {
                    this.fragment.startActivity((new Intent(this.fragment.mainActivity, HospitalAdvisoryActivity_.class)).putExtra("hospitalName", this.fragment.hospitalName).putExtra("hospitalId", this.fragment.homeInfo.hospitalId));
                    // The return keeps control from falling through to the pay-screen launch
                    // below.
                    return;
                }

                this.fragment.startActivity((new Intent(this.fragment.mainActivity, HospitalQueryPayActivity_.class)).putExtra("hospitalName", this.fragment.hospitalName).putExtra("offtime", this.fragment.homeInfo.deadLine).putExtra("money", this.fragment.homeInfo.price + "").putExtra("hospitalId", this.fragment.homeInfo.hospitalId));
            } else if (result.data.get(0).flag == 0) {
                Intent advisoryIntent = new Intent(this.fragment.getActivity(), HospitalAdvisoryActivity_.class);
                // This branch passes fragment.hospitalId, not homeInfo.hospitalId. It also passes
                // tag true and the existing problem_id, so the advisory screen continues that
                // problem.
                advisoryIntent.putExtra("hospitalId", this.fragment.hospitalId).putExtra("hospitalName", this.fragment.hospitalName).putExtra("tag", true).putExtra("problem_id", result.data.get(0).problem_id);
                this.fragment.startActivity(advisoryIntent);
                // The toast appears after the launch, telling the user the consultation is already
                // bought.
                MyApp_.getInstance().showToast("您已购买过此医院问诊，请直接咨询");
            } else {
                Intent detailIntent = new Intent(this.fragment.getActivity(), AdvisoryDetailActivity_.class);
                detailIntent.putExtra("id", result.data.get(0).problem_id);
                detailIntent.putExtra("hospitalName", this.fragment.hospitalName).putExtra("tag", true);
                this.fragment.startActivity(detailIntent);
            }
        }

    }
}
