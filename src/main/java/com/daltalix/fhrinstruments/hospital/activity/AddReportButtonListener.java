/*
 * Click handler that opens EletronicDetailActivity_ in add mode, passing the report list's type
 * and title, and waits for a result there under request code 11.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * 添加按钮
 */
class AddReportButtonListener implements View.OnClickListener {

    final ReportsActivity activity;

    AddReportButtonListener(ReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", activity.reportType);
        bundle.putString("name", activity.getReportTitle());
        bundle.putBoolean("isAdd", true);
        // The result comes back under request code 11, the same code AddReportClickListener uses,
        // so both buttons share one result path.
        activity.startActivityForResult(new Intent(activity, com.daltalix.fhrinstruments.hospital.activity.EletronicDetailActivity_.class).putExtras(bundle), 11);
    }
}
