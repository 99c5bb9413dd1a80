/*
 * Handles a tap in the province or city list. In city mode it returns the tapped city to the
 * caller and finishes. Otherwise it records the province. For the four listed names it returns
 * that province's first city at once. For any other province it stores the city list on the app
 * instance and opens the same screen again in city mode, for a result.
 */
package com.daltalix.fhrinstruments.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.CityInfo;
import com.daltalix.fhrinstruments.bean.response.ProvinceInfo;

class ChooseProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseProvinceActivity activity;

    ChooseProvinceItemClickListener(ChooseProvinceActivity chooseProvinceActivity) {
        this.activity = chooseProvinceActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cities list holds CityInfo items in city mode and ProvinceInfo items otherwise; each
        // branch's cast depends on this.
        if (this.activity.cityMode) {
            CityInfo info = (CityInfo) activity.cities.get(position);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Receivers read these extras by these exact keys, including "proviceId" as spelled.
            bundle.putInt("proviceId", info.province_id);
            bundle.putInt("cityid", info.id);
            bundle.putString("cityName", info.city_name);
            intent.putExtras(bundle);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
            return;
        }

        this.activity.selectedProvince = (ProvinceInfo) this.activity.cities.get(position);
        String name = this.activity.selectedProvince.getName();
        // These four names skip the city step. Their city_list must have at least one entry, or
        // get(0) throws.
        if ("北京市".equals(name) || "重庆市".equals(name)
                || "上海市".equals(name) || "天津市".equals(name)) {
            Intent resultIntent = new Intent();
            Bundle resultBundle = new Bundle();
            CityInfo city = this.activity.selectedProvince.city_list.get(0);
            resultBundle.putInt("proviceId", city.province_id);
            // Only this path adds "provinceName" to the result.
            resultBundle.putString("provinceName", this.activity.selectedProvince.province_name);
            resultBundle.putInt("cityid", city.id);
            resultBundle.putString("cityName", city.city_name);
            resultIntent.putExtras(resultBundle);
            this.activity.setResult(Activity.RESULT_OK, resultIntent);
            this.activity.finish();
        } else {
            // The city list goes to the app instance rather than into the intent.
            MyApp_.getInstance().setCityList(this.activity.selectedProvince.city_list);
            // The nested screen opens with extra city=true and request code 7.
            this.activity.startActivityForResult(new Intent(this.activity,
                    ChooseProvinceActivity_.class).putExtra("city", true), 7);
        }
    }
}
