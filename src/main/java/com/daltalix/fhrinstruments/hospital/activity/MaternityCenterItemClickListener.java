/*
 * Opens a tapped maternity centre. Outside service time only a toast shows; otherwise it asks the
 * server for the user's existing item at that hospital, and ProblemPurchaseResponseListener picks
 * the next screen.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.MaternityCenterItemInfo;

/**
 * ListView ItemClick，进入产检中心
 */
class MaternityCenterItemClickListener implements AdapterView.OnItemClickListener {

    final MaternityCentersActivityNew activity;

    MaternityCenterItemClickListener(MaternityCentersActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MaternityCenterItemInfo item = (MaternityCenterItemInfo) parent.getItemAtPosition(position);
        if (!item.is_user) {
            MyApp_.getInstance().showToast("亲，当前不在医院服务时间");
        } else {
            // The query sends the hospital id and the logged-in user's id, and the item goes along
            // so the response handler can read its name and price.
            activity.initViews.getSingleItem(item.id, MyApp_.getInstance().getUserInfo().id, new ProblemPurchaseResponseListener(this, item));
        }
    }
}
