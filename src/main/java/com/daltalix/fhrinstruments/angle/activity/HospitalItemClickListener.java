/*
 * Returns the tapped list item to the calling activity. Its id and name, plus its price when state
 * is 0, go into a result intent, and the list activity then finishes with RESULT_OK.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.ChooseInterface;
import com.daltalix.fhrinstruments.bean.response.HospitalInfo;

class HospitalItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final HospitalListActivity activity;

    HospitalItemClickListener(HospitalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Every item is cast to ChooseInterface, whose getId and getName supply the returned
        // extras.
        ChooseInterface data = (ChooseInterface) parent.getItemAtPosition(position);
        intent.putExtra("id", data.getId());
        intent.putExtra("name", data.getName());
        // Only in state 0 is the item cast to HospitalInfo to read price. Other states return just
        // id and name.
        if (activity.state == 0)
            intent.putExtra("price", ((HospitalInfo) data).price);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
