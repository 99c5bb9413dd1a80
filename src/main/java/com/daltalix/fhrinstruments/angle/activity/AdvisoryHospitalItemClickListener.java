/*
 * Item click handler for the AdvisoryActivity major list. The clicked position indexes majorList,
 * so it must lie inside that list; the entry's name is shown in majorView, its id is stored in
 * majorId, and picLoader is dismissed.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.HospitalAndMajorInfo;

class AdvisoryHospitalItemClickListener implements AdapterView.OnItemClickListener {

    final AdvisoryActivity activity;
    
    AdvisoryHospitalItemClickListener(AdvisoryActivity act ) {
        activity = act;
        
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity .majorView.setText(activity .majorList.get(position).name);
        activity .majorId = activity .majorList.get(position).id;
        activity .picLoader.dismiss();
    }
}
