/*
 * Turns a tap on a report row into a CommonWebActivity_ launch. The launch passes the report's url
 * and uses the electrocardio history string as the title.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.angle.activity.CommonWebActivity_;
import com.daltalix.fhrinstruments.bean.response.ElectrocardioReportInfo;

/**
 * A report row opens the report page.
 */
class ElectrocardioReportItemClickListener implements AdapterView.OnItemClickListener {
    final ElectrocardioReportHistoryActivity activity;

    ElectrocardioReportItemClickListener(ElectrocardioReportHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read through the parent's adapter, so that adapter must hold
        // ElectrocardioReportInfo.ReportInfo objects, or this cast throws.
        ElectrocardioReportInfo.ReportInfo report = (ElectrocardioReportInfo.ReportInfo) parent.getItemAtPosition(position);
        // If the item at the tapped position is null, nothing opens and the tap is ignored.
        if (report == null) {
            return;
        }
        activity.startActivity(new Intent(activity, CommonWebActivity_.class).putExtra("url", report.url)
                .putExtra("title", activity.getString(R.string.electrocardio_history_title)));
    }
}
