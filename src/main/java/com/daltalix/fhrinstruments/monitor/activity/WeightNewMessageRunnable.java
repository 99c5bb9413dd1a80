/*
 * Holds one activity and one Message and, when run, passes both to the static
 * WeightNewActivity_.callSuperHandleMessage, so that handling can be queued.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import android.os.Message;

class WeightNewMessageRunnable implements Runnable{
    
    final WeightNewActivity_ activity;
    
    final Message message;
    
    WeightNewMessageRunnable(WeightNewActivity_ activity,Message message){
        super();
        this.activity = activity;
        this.message = message;
    }
    
    public void run(){
        WeightNewActivity_.callSuperHandleMessage(this.activity, this.message);
    }
}
