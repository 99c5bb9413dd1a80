/*
 * Holds one Message and, when run, passes it to the activity's superHandleMessage, so that call
 * can be queued as a Runnable.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Message;

class WeightDetailMessageRunnable implements Runnable{
    
    final WeightDetailActivity_ activity;
    
    final Message message;
    
    WeightDetailMessageRunnable(WeightDetailActivity_ activity,Message message){
        this.activity = activity;
        this.message = message;
    }
    
    public void run(){
        this.activity.superHandleMessage(this.message);
    }
}
