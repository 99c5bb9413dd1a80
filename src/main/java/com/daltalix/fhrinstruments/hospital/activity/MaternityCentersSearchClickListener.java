/*
 * Click listener that opens SearchHospitalOrServiceActivity_ from MaternityCentersActivityNew on
 * any click, with no extras and without waiting for a result.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.view.View;

class MaternityCentersSearchClickListener implements View.OnClickListener {
    final MaternityCentersActivityNew activity;

    MaternityCentersSearchClickListener(final MaternityCentersActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SearchHospitalOrServiceActivity_.class));
    }

}
