/*
 * Records the tapped province as selectedProvince and refills the city list with that province's
 * cities.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.ProvinceInfo;

/**
 * 省份ItemClick，更新城市ListView
 */
class ProvinceClickListener implements AdapterView.OnItemClickListener {

    final AreaPickActivity activity;

    ProvinceClickListener(AreaPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedProvince = activity.provinces.get(position);
        // A new ArrayAdapter is built on every tap; it shows each city entry's toString in text1
        // of the text_province row layout.
        activity.cityList.setAdapter(new ArrayAdapter(activity, R.layout.text_province, R.id.text1,
                activity.provinces.get(position).city_list));
    }
}
