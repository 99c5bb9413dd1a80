/*
 * Counts recording time on a background thread for as long as the activity's recordStep is 11, a
 * value AdvisoryDetailTouchListener sets on press and changes on release or cancel. Every 200 ms
 * it adds 0.2 to lastTouchY, which serves here as elapsed seconds, and sends message 11 to the
 * activity handler; from 60 upward it sends message 10 instead.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.daltalix.fhrinstruments.util.Logger;

class AdvisoryDetailRecordRunnable implements Runnable {

    final AdvisoryDetailTouchListener touchListener;


    /**
     * Constructor
     */
    AdvisoryDetailRecordRunnable(AdvisoryDetailTouchListener threName) {
        this.touchListener = threName;
    }


    /**
     * Run
     */
    @Override
    public void run() {
        // The loop ends only when another thread changes recordStep; this class reads that field
        // but never writes it.
        while (touchListener.activity.recordStep == 11) {
            if (touchListener.activity.lastTouchY >= 60.0F) { // 已经超过60秒,则不再录音
                touchListener.activity.handler.sendEmptyMessage(10);
                new AdvisoryDetailEmptyRunnable(this).run();
                touchListener.activity.handler.post(new Thread());
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }

            try {
                Thread.sleep(200);
                // recordLength keeps the whole-second part by truncation, so 2.6 becomes 2.
                touchListener.activity.lastTouchY += 0.2;
                touchListener.activity.recordLength = ((int) touchListener.activity.lastTouchY);
                Logger.info2("----------------", touchListener.activity.lastTouchY + "----------");
                // Checked again after the sleep so that no tick message goes out once a release
                // has changed the step during the 200 ms wait.
                if (touchListener.activity.recordStep == 11) {
                    touchListener.activity.handler.sendEmptyMessage(11);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
