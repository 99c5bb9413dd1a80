/*
 * Sends a click on a report row's history button to the row's ReportClickListener, together with
 * the report captured at bind time. If that listener is null, nothing happens.
 */
package com.daltalix.fhrinstruments.widget;

import android.view.View;

import com.daltalix.fhrinstruments.bean.response.RemotemonitorReportInfo;

class HistoryClickListener implements View.OnClickListener{
    final ReportItemView outer;
    final RemotemonitorReportInfo info;

    HistoryClickListener(ReportItemView outer,RemotemonitorReportInfo info){
        this.outer = outer;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if(outer.listener != null)
            outer.listener.onItemClick(v,info);
    }
}
