/*
 * Opens the temperature history screen when the bound view is clicked, with no extras attached.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.content.Intent;
import android.view.View;

class TemperatureHistoryClickListener implements View.OnClickListener {
    final TemperatureActivity activity;

    TemperatureHistoryClickListener(TemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, TemperatureHistoryActivity_.class));
    }
}
