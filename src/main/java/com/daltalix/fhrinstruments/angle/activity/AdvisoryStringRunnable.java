/*
 * Runnable that captures a text when it is built and sends it through the activity's sendConsult
 * when run.
 */
package com.daltalix.fhrinstruments.angle.activity;

class AdvisoryStringRunnable implements Runnable {

    final AdvisoryActivity_ activity;
    
    final String text;
    
    AdvisoryStringRunnable(AdvisoryActivity_ act , String strText) {
        activity = act;
        
        text = strText;
    }
    
    @Override
    public void run() {
        activity.sendConsult(text);
    }
}
