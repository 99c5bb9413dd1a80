/*
 * Opens a screen for a tapped appointment order, with the fragment's isListEmpty flag choosing
 * between two kinds of order. In the first kind, state picks a private-doctor screen, and the
 * order's doctor and cost are copied into DoctorBaseInfo and ReservationOrderId extras; only
 * states 0 and 1 open anything. In the second kind, status picks a reservation screen that
 * receives the order's ids, doctor name, price and time range, and status 6 opens nothing.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.angle.activity.PrivatePayActivity_;
import com.daltalix.fhrinstruments.angle.activity.ReservationProcessConfirmActivity_;
import com.daltalix.fhrinstruments.angle.activity.ReservationProcessInformationActivity_;
import com.daltalix.fhrinstruments.bean.response.AppointOrder;
import com.daltalix.fhrinstruments.bean.response.DoctorBaseInfo;
import com.daltalix.fhrinstruments.bean.response.ReservationOrderId;
import com.daltalix.fhrinstruments.hospital.activity.PrivateDoctorBuyedActivity_;

class AppointOrderItemClickListener implements AdapterView.OnItemClickListener {
    final AppointOrderListFragment fragment;

    AppointOrderItemClickListener(AppointOrderListFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is cast to AppointOrder, so the list must hold only that type.
        AppointOrder info = (AppointOrder) parent.getItemAtPosition(position);
        if (fragment.isListEmpty()) {
            // State 2 is skipped here, and the inner check then limits the work to states 0 and 1.
            if (info.state != 2) {
                if (info.state == 1 || info.state == 0) {
                    // Both target screens read the same doctorInfo and orderInfo extras, so these
                    // are built once before branching on state.
                    DoctorBaseInfo dinfo = new DoctorBaseInfo();
                    dinfo.hospital = info.hospitalName;
                    dinfo.major = info.desc;
                    dinfo.name = info.doctorName;
                    dinfo.id = info.doctorId;
                    dinfo.img_url = info.doctorImg;
                    ReservationOrderId orderId = new ReservationOrderId();
                    orderId.orderId = info.orderId;
                    orderId.cost = info.cost;
                    if (info.state == 1) {//进入已有购买详情
                        Intent intent = new Intent(fragment.getActivity(), PrivateDoctorBuyedActivity_.class)
                                .putExtra("doctorInfo", dinfo)
                                .putExtra("orderInfo", orderId);
                        fragment.startActivity(intent);
                    } else if (info.state == 0) {//没有进入购买支付
                        // State 0 opens PrivatePayActivity_ with the extra isPrivate flag and the
                        // order's type; state 1 opens the purchased-order screen without them.
                        Intent intent = new Intent(fragment.getActivity(), PrivatePayActivity_.class)
                                .putExtra("doctorInfo", dinfo)
                                .putExtra("isPrivate", true)
                                .putExtra("type", info.type)
                                .putExtra("orderInfo", orderId);
                        fragment.startActivity(intent);
                    }
                }
            }
        } else {
            Intent intent = new Intent();
            FragmentActivity activity = fragment.getActivity();
            // Statuses 1 to 5 all open the confirmation screen and 0 opens the information screen;
            // status 6 returns before any extras are set, so nothing opens.
            switch (info.status) {
                case 1:
                    intent.setClass(activity, ReservationProcessConfirmActivity_.class);
                    break;
                case 2:
                    intent.setClass(activity, ReservationProcessConfirmActivity_.class);
                    break;
                case 3:
                    intent.setClass(activity, ReservationProcessConfirmActivity_.class);
                    break;
                case 4:
                    intent.setClass(activity, ReservationProcessConfirmActivity_.class);
                    break;
                case 5:
                    intent.setClass(activity, ReservationProcessConfirmActivity_.class);
                    break;
                case 0:
                    intent.setClass(activity, ReservationProcessInformationActivity_.class);
                    break;
                case 6:
                    return;
            }
            intent.putExtra("states", info.status);
            intent.putExtra("id", info.id);
            intent.putExtra("order_id", info.orderId);
            intent.putExtra("title", info.doctorName);
            // The int cast drops any fraction, so a money value of 99.9 is sent as price 99.
            intent.putExtra("price", (int) info.money);
            intent.putExtra("startTime", info.appointStartTime);
            intent.putExtra("endTime", info.appointTime);
            fragment.startActivity(intent);
        }
    }
}
