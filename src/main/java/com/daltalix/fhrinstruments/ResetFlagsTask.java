/*
 * Timer task that resets MainActivity's static isExit flag to false and sets its hasTask flag to
 * true.
 */
package com.daltalix.fhrinstruments;

import java.util.TimerTask;

class ResetFlagsTask extends TimerTask {
    final MainActivity activity;

    ResetFlagsTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.isExit = false;
        MainActivity.hasTask = true;
    }
}
