/*
 * Relays a compound button's checked change, with both the button and its new state, straight to
 * the music settings activity's onMusicCheckedChange.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.CompoundButton;

class MusicSettingCheckListener2 implements CompoundButton.OnCheckedChangeListener {
  final MusicSettingActivity_ activity;

  MusicSettingCheckListener2(MusicSettingActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onMusicCheckedChange(buttonView, isChecked);
  }
}
