/*
 * Clickable text span that opens the hospital chooser, passing a "tag" extra of "remotorMonitor"
 * with the launch.
 */
package com.daltalix.fhrinstruments.RemoteMonitor.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daltalix.fhrinstruments.hospital.activity.HospitalChooseActivity_;

class MonitorCheckHospitalSpan extends ClickableSpan {
    final MonitorCheckActivity activity;

    MonitorCheckHospitalSpan(MonitorCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HospitalChooseActivity_.class)
                .putExtra("tag", "remotorMonitor"));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the paint's link color and default link styling. The underline is
        // then set explicitly, so the span keeps an underline even if the base styling changes.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
