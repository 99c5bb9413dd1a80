/*
 * Forwards check-state changes to the activity's onBackgroundCheckedChange, passing the button and
 * its new state through unchanged.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.CompoundButton;

class MusicSettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final MusicSettingActivity_ activity;

    MusicSettingSwitchListener(MusicSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onBackgroundCheckedChange(buttonView, isChecked);
    }

}
