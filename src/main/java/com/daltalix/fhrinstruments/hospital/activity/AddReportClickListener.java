/*
 * Click handler that opens EletronicDetailActivity_ to add a new report, passing the activity's
 * report type and title and expecting a result under request code 11.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 添加电子报告单按钮
 */
class AddReportClickListener implements View.OnClickListener {

    final ReportsActivity activity;

    AddReportClickListener(ReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", activity.reportType);
        bundle.putString("name", activity.getReportTitle());
        bundle.putBoolean("isAdd", true);
        // isAdd true marks a new report; ReportItemClickListener opens the same screen with isAdd
        // false for an existing one.
        activity.startActivityForResult(new Intent(activity, com.daltalix.fhrinstruments.hospital.activity.EletronicDetailActivity_.class).putExtras(bundle), 11);
    }
}
