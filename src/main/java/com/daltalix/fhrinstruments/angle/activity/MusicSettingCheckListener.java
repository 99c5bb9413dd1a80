/*
 * Forwards check-state changes to the music-setting activity's onVolumeCheckedChange, passing the
 * button and its new state through unchanged.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.CompoundButton;

class MusicSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MusicSettingActivity_ activity;

    MusicSettingCheckListener(MusicSettingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onVolumeCheckedChange(buttonView, isChecked);
    }
}
