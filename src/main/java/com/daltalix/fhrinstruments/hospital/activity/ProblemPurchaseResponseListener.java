/*
 * Handles the server's reply to the existing-item query started by
 * MaternityCenterItemClickListener and opens the next hospital screen. With no earlier problem, a
 * free hospital goes straight to the advisory screen and a paid one to the payment screen. With an
 * existing problem, it reopens that advisory, in HospitalAdvisoryActivity_ or in
 * AdvisoryDetailActivity_ depending on the returned flag.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.angle.activity.AdvisoryDetailActivity_;
import com.daltalix.fhrinstruments.event.ResponseEvent;
import com.daltalix.fhrinstruments.bean.response.MaternityCenterItemInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.bean.response.SingleItemInfo;
import com.daltalix.fhrinstruments.util.DensityUtil;

class ProblemPurchaseResponseListener implements Response.Listener {

    final MaternityCenterItemClickListener itemClickListener;
    final MaternityCenterItemInfo item;

    ProblemPurchaseResponseListener(MaternityCenterItemClickListener itemClickListener, MaternityCenterItemInfo item) {
        this.itemClickListener = itemClickListener;
        this.item = item;
    }

    @Override
    public void onResponse(Object o) {
        // Volley's raw listener hands over an Object, which is cast here to the expected Result
        // type.
        handleResult((Result<SingleItemInfo>) o);
    }

    public void handleResult(Result<SingleItemInfo> result) {
        // ResponseEvent is posted first on every reply, error replies included, before any branch
        // runs.
        MyApp_.getInstance().eventBus.post(new ResponseEvent());
        if (DensityUtil.isResultError(result)) {
            MyApp_.getInstance().showToast("数据异常");
        } else {
            // Any msg other than 1 ends here with nothing shown.
            if (result.msg == 1) {
                // An empty data list and a problem_id of 0 both count as no earlier purchase.
                if (result.data.size() < 1 || result.data.get(0).problem_id == 0) {
                    if (item.is_free) {
                        itemClickListener.activity.startActivity(new Intent(itemClickListener.activity, HospitalAdvisoryActivity_.class)
                                .putExtra("hospitalName", item.hospital_name)
                                .putExtra("hospitalId", item.id)
                                .putExtra("offtime", item.dead_line));
                    } else {
                        // The paid route also passes the item's money to the payment screen.
                        itemClickListener.activity.startActivity(new Intent(itemClickListener.activity, HospitalQueryPayActivity_.class)
                                .putExtra("hospitalName", item.hospital_name)
                                .putExtra("hospitalId", item.id)
                                .putExtra("offtime", item.dead_line)
                                .putExtra("money", item.money));
                    }
                } else {
                    // flag 0 reopens the hospital advisory with tag true and the stored
                    // problem_id, and tells the user the purchase already exists; any other flag
                    // opens the advisory detail by that id.
                    if (result.data.get(0).flag == 0) {
                        Intent intent = new Intent(itemClickListener.activity, HospitalAdvisoryActivity_.class);
                        intent.putExtra("hospitalId", item.id).putExtra("hospitalName", item.hospital_name)
                                .putExtra("tag", true).putExtra("problem_id", result.data.get(0).problem_id);
                        itemClickListener.activity.startActivity(intent);
                        MyApp_.getInstance().showToast("您已购买过此医院问诊，请直接咨询");
                    } else {
                        Intent intent = new Intent(itemClickListener.activity, AdvisoryDetailActivity_.class);
                        intent.putExtra("id", result.data.get(0).problem_id);
                        intent.putExtra("hospitalName", item.hospital_name).putExtra("tag", true);
                        itemClickListener.activity.startActivity(intent);
                    }
                }
            }
        }
    }
}
