/*
 * Opens the detail screen for a tapped electronic report, passing the report object and isAdd
 * false.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.bean.response.EletronicInfo;

/**
 * 电子报告单详情查看
 */
class ReportItemClickListener implements AdapterView.OnItemClickListener
{

    final ReportsActivity activity;

    ReportItemClickListener(ReportsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l)
    {
        EletronicInfo info = (EletronicInfo)parent.getItemAtPosition(i);
        Intent intent = new Intent(activity, com.daltalix.fhrinstruments.hospital.activity.EletronicDetailActivity_.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        bundle.putBoolean("isAdd", false);
        intent.putExtras(bundle);
        // This screen starts without a request code, unlike the add listeners that use code 11, so
        // no result comes back here.
        activity.startActivity(intent);
    }
}
