/*
 * Sends a tap on a doctor's service row to the screen for that service type. Users who are not
 * logged in go to the login screen first. Types 2 and 3 also need the user's profile check to
 * pass; if it fails, the profile editor opens with flag_check_item set to 1. Doctor fields read
 * from the activity are passed on as intent extras.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.activity.LoginActivity_;
import com.daltalix.fhrinstruments.bean.response.DoctorServiceInfo;
import com.daltalix.fhrinstruments.myinfo.activity.EditDataActivity_;
import com.daltalix.fhrinstruments.myinfo.premium.activity.MyOrderDetailsActivity_;

class DoctorServiceItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorDetailActivity activity;

    DoctorServiceItemClickListener(DoctorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row's adapter item must be a DoctorServiceInfo, or this cast throws.
        DoctorServiceInfo serviceInfo = (DoctorServiceInfo) parent.getItemAtPosition(position);

        // Rows whose flag is false ignore taps.
        if (!serviceInfo.flag)
            return;

        // Paid types need a positive cost. For example, a type 2 row with cost 0 is ignored, while
        // a type 0 row goes through at any cost.
        if (serviceInfo.serviceCost <= 0 && serviceInfo.type > 0)
            return;

        switch (serviceInfo.type) {
            // Type 0 opens the advisory screen with the doctor detail, its majorid and a type
            // extra of 3.
            case 0:
                if (!MyApp_.getInstance().isLogin()) {
                    activity.startActivity(new Intent(activity,
                            LoginActivity_.class));
                } else {
                    activity.startActivity(new Intent(activity,
                            AdvisoryActivity_.class).putExtra("doctorInfo",
                            (Parcelable) activity.doctorDetail).putExtra("majorId", activity.doctorDetail.majorid).putExtra("type", 3));

                }
                break;
            // Type 1 opens payment with isPrivate set to false. The service cost is turned into a
            // String and sent as priceWeek.
            case 1:
                if (!MyApp_.getInstance().isLogin()) {
                    activity.startActivity(new Intent(activity,
                            LoginActivity_.class));
                } else {
                    activity.startActivity(new Intent(activity,
                            PrivatePayActivity_.class).putExtra("isPrivate",
                            false).putExtra("doctorInfo", (Parcelable) activity.doctorDetail)
                            .putExtra("doctorId", activity.doctorId).putExtra("major_id", activity.doctorDetail.major)
                            .putExtra("priceWeek", serviceInfo.serviceCost + ""));
                }
                break;
            // Type 2 opens the reservation flow with the doctor name, the doctor id and the
            // numeric price.
            case 2:
                if (!MyApp_.getInstance().isLogin()) {
                    activity.startActivity(new Intent(activity,
                            LoginActivity_.class));
                } else {
                    if (!MyApp_.getInstance().getUserInfo().check()) {
                        activity.startActivity(new Intent(activity,
                                EditDataActivity_.class).putExtra(
                                "flag_check_item", 1));
                    } else {
                        activity.startActivity(new Intent(activity,
                                ReservationProcessInformationActivity_.class)
                                .putExtra("title", activity.doctorName)
                                .putExtra("doctor_id", activity.doctorId)
                                .putExtra("price", serviceInfo.serviceCost));
                    }
                }
                break;
            case 3:
                if (!MyApp_.getInstance().isLogin()) {
                    activity.startActivity(new Intent(activity,
                            LoginActivity_.class));
                } else {
                    if (!MyApp_.getInstance().getUserInfo().check()) {
                        activity.startActivity(new Intent(activity,
                                EditDataActivity_.class).putExtra(
                                "flag_check_item", 1));
                    } else {
                        // hasBuy and orderId can be set by the order broadcast receiver. When
                        // hasBuy is true, the existing order opens with type 4 instead of a new
                        // payment.
                        if (serviceInfo.hasBuy) {
                            activity.startActivity(new Intent(activity, MyOrderDetailsActivity_.class).putExtra("type", 4).putExtra("orderId", serviceInfo.orderId));
                        } else {
                            activity.startActivity(new Intent(activity,
                                    PrivatePayActivity_.class).putExtra(
                                    "doctorInfo", (Parcelable) activity.doctorDetail)
                                    .putExtra("isPrivate", true));
                        }
                    }
                }
                break;
            // Any other type does nothing. This includes negative types, which the cost check lets
            // through.
            default:
                break;
        }
    }
}
