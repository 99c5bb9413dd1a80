/*
 * Turns a click on a city row into the picker's result: it pairs the clicked CityInfo with the
 * activity's selectedProvince, returns both as RESULT_OK extras and closes the activity.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.CityInfo;

/**
 * City click: returns the selected province and the clicked city to the caller.
 */
class AreaPickItemClickListener implements AdapterView.OnItemClickListener {
    final AreaPickActivity activity;

    AreaPickItemClickListener(AreaPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter must hold CityInfo items, or this cast fails.
        CityInfo city = (CityInfo) parent.getItemAtPosition(position);
        Intent data = new Intent();
        // selectedProvince must be set before any city row is clicked. Whoever reads the result
        // must use these keys exactly as spelled, including proviceId and cityid.
        data.putExtra("provinceName", activity.selectedProvince.province_name);
        data.putExtra("proviceId", activity.selectedProvince.id);
        data.putExtra("cityName", city.city_name);
        data.putExtra("cityid", city.id);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
