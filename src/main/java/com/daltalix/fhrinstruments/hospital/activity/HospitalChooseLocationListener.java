/*
 * Receives a location fix, stops further updates, and uses the fix's city to drive the hospital
 * list of HospitalChooseActivity.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.daltalix.fhrinstruments.util.Logger;

public class HospitalChooseLocationListener implements BDLocationListener {

    final HospitalChooseActivity activity;

    public HospitalChooseLocationListener(final HospitalChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            // Because updates stop on the first non-null fix, later fixes are not delivered here.
            activity.locationClient.stop();
            activity.topView.setCityName(location.getCity());
            activity.cityName = location.getCity();
            // The city is copied into cityName, hospitalName and cityIdText, so all three start
            // with the same value.
            activity.hospitalName = activity.cityName;
            activity.cityIdText = activity.cityName;
            // tagType 4 queries by city with argument 2 and sets cityChanged. Every other tagType
            // calls requestHospitals instead.
            if (activity.tagType == 4) {
                activity.hospitalService.getHospitalListByCity(activity.cityName, 2);
                activity.cityChanged = true;
            } else
                activity.requestHospitals();
        } else {
            Logger.debug("location is null");
        }
    }
}
