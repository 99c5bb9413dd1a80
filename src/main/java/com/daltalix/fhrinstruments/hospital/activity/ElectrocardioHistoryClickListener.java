/*
 * Starts the device list screen from the report history screen with a plain intent and no extras.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.view.View;

/**
 * The title bar's right text opens the device list.
 */
class ElectrocardioHistoryClickListener implements View.OnClickListener {
    final ElectrocardioReportHistoryActivity activity;

    ElectrocardioHistoryClickListener(ElectrocardioReportHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ElectrocardioDeviceListActivity_.class));
    }
}
