/*
 * When the user releases the seek bar, this listener snaps it to one of five steps and restarts
 * the activity's timer with the matching duration. Dragging and touch-down do nothing.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.widget.SeekBar;

//滑动条监听事件  
class MusicSettingSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final MusicSettingActivity activity;

    MusicSettingSeekBarListener(MusicSettingActivity activity) {
        this.activity = activity;
    }

    // 触发操作，拖动  
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {  //按  
    }

    public void onStopTrackingTouch(SeekBar seekBar) {  //停止 
        // volume keeps the raw released position, not the snapped step.
        activity.volume = activity.volumeSeekBar.getProgress();

        // 0–5, 6–15, 16–25, 26–35 and 36–40 snap to 0, 10, 20, 30 and 40, and set 10, 20, 30, 50
        // and 60 minutes. For example, releasing at 18 moves the thumb to 20 and sets 1,800,000
        // ms. The literals 05 and 06 are octal but equal 5 and 6.
        if (activity.volume >= 0 && activity.volume <= 05) {
            activity.volumeSeekBar.setProgress(0);
            activity.timeoutMillis = 10 * 60 * 1000;
            activity.startTimer();
        } else if (activity.volume >= 06 && activity.volume <= 15) {
            activity.volumeSeekBar.setProgress(10);
            activity.timeoutMillis = 20 * 60 * 1000;
            activity.startTimer();
        } else if (activity.volume >= 16 && activity.volume <= 25) {
            activity.volumeSeekBar.setProgress(20);
            activity.timeoutMillis = 30 * 60 * 1000;
            activity.startTimer();
        } else if (activity.volume >= 26 && activity.volume <= 35) {
            activity.volumeSeekBar.setProgress(30);
            activity.timeoutMillis = 50 * 60 * 1000;
            activity.startTimer();
        } else if (activity.volume >= 36 && activity.volume <= 40) {
            activity.volumeSeekBar.setProgress(40);
            activity.timeoutMillis = 60 * 60 * 1000;
            activity.startTimer();
        }
    }
}
