/*
 * Maps the day, week and month radio buttons to the tab host's tabs tagged "day", "week" and
 * "month", keeping the radio group and tabs in step.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.RadioGroup;

import com.daltalix.fhrinstruments.R;

class GlucoseTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final GlucoseActivity activity;

    GlucoseTabCheckedListener(GlucoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checked ids other than these three buttons fall through without switching tabs.
        switch (checkedId) {
            case R.id.tab_day:
                activity.tabHost.setCurrentTabByTag("day");
                break;

            case R.id.tab_week:
                activity.tabHost.setCurrentTabByTag("week");
                break;

            case R.id.tab_month:
                activity.tabHost.setCurrentTabByTag("month");
                break;
        }
    }
}
