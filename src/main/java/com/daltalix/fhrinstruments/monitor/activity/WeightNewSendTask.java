/*
 * BackgroundExecutor task that passes its activity and payload string to the static
 * WeightNewActivity_.callSuperDownloadHeightScript.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import org.androidannotations.api.BackgroundExecutor.Task;

class WeightNewSendTask extends Task{
    
    final WeightNewActivity_ activity;
    
    final String payload;
    
    WeightNewSendTask(WeightNewActivity_ activity,String id,int delay,String serial,String payload){
        super(id,delay,serial);
        this.activity = activity;
        this.payload = payload;
    }
    
    @Override
    public void execute(){
        try{
            WeightNewActivity_.callSuperDownloadHeightScript(this.activity, this.payload);
        }
        catch (Throwable e){
            // Any Throwable is handed to the process's default uncaught-exception handler rather
            // than being dropped by the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
        }
        
    }
}
