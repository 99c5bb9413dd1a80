/*
 * Counts down once per timer tick. It splits the remaining seconds into minutes and seconds fields
 * on the activity, and when the count falls below zero it resets the display and stops counting.
 */
package com.daltalix.fhrinstruments.angle.activity;

import java.util.TimerTask;

class FetalMovementCountdownTask extends TimerTask {
    final FetalMovementListActivity activity;

    FetalMovementCountdownTask(FetalMovementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Between windows the timer idles until the next counted move sets timerRunning again.
        if (!activity.timerRunning) {
            return;
        }
        activity.maxSeconds--;
        // Example: 125 becomes 124, giving minutes 2 and seconds 4. Then 120 becomes 119, giving 1
        // and 59.
        activity.minutes = activity.maxSeconds / 60;
        if (activity.maxSeconds % 60 == 0) {
            activity.seconds = 0;
        } else {
            activity.seconds = activity.maxSeconds - (activity.minutes * 60);
        }

        // Going from 0 to -1 clamps the count, shows a tip, restores the "05:00" text and clears
        // timerRunning.
        if (activity.maxSeconds < 0) {
            activity.maxSeconds = 0;
            activity.showTip("可以开始记录您下一次的胎动了");
            activity.setTimerText("05:00");
            activity.timerRunning = false;
        } else {
            activity.setTimerText(activity.formatCountdown());
        }
    }
}
