/*
 * Opens a tapped hospital from the search results and closes the search screen; outside service
 * time it only shows a toast and stays open.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.MaternityCenterItemInfo;

/**
 * ListView ItemClick，进入产检中心
 */
class SearchHospitalItemClickListener implements AdapterView.OnItemClickListener {

    final SearchHospitalOrServiceActivity activity;

    SearchHospitalItemClickListener(SearchHospitalOrServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MaternityCenterItemInfo item = (MaternityCenterItemInfo) parent.getItemAtPosition(position);
        if (!item.is_user) {
            MyApp_.getInstance().showToast("亲，当前不在医院服务时间");
        } else {
            // Free hospitals go straight to the advisory screen with name and id. Others go to the
            // payment screen, which also gets the item's times as offtime and its money.
            if (item.is_free) {
                activity.startActivity(new Intent(activity, HospitalAdvisoryActivity_.class)
                        .putExtra("hospitalName", item.hospital_name)
                        .putExtra("hospitalId", item.id));
            } else {
                activity.startActivity(new Intent(activity, HospitalQueryPayActivity_.class)
                        .putExtra("hospitalName", item.hospital_name).putExtra("offtime", item.times)
                        .putExtra("money", item.money).putExtra("hospitalId", item.id));
            }
            // finish runs only after a screen has been started, so the search screen closes behind
            // it.
            activity.finish();
        }
    }
}
