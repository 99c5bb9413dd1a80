/*
 * Runnable that calls the glucose activity's static reload helper, so a reload can be posted.
 */
package com.daltalix.fhrinstruments.angle.activity;

class GlucoseReloadTask implements Runnable {
    final GlucoseActivity_ activity;

    GlucoseReloadTask(GlucoseActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GlucoseActivity_.reload(this.activity);
    }
}
