/*
 * Handles a pick in the city popup: it unchecks the toggle, closes the popup, reloads hospitals
 * for the chosen city id and shows that city's name on the toggle.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.CityInfo;

/**
 * 城市点击事件
 */
class CitySelectClickListener implements AdapterView.OnItemClickListener {

    final MaternityCentersActivityNew activity;

    CitySelectClickListener(MaternityCentersActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.cityToggle.setChecked(false);
        activity.cityPopup.dismiss();
        MaternityCentersActivityNew.loadHospitals(activity, activity.cities.get(position).id);
        // An entry with id -1 still triggers a hospital load, but it leaves the toggle label empty
        // instead of showing a name.
        if (-1 != activity.cities.get(position).id) {
            activity.cityToggle.setText(activity.cities.get(position).city_name);
        } else {
            activity.cityToggle.setText("");
        }
    }
}
