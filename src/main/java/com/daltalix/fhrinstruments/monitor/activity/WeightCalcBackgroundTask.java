/*
 * BackgroundExecutor task that runs the activity's downloadHtml for one url, scheduled by id,
 * delay and serial key.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import org.androidannotations.api.BackgroundExecutor.Task;

class WeightCalcBackgroundTask extends Task{
    
    final WeightCalculationActivity_ activity;
    
    final String url;
    
    WeightCalcBackgroundTask(WeightCalculationActivity_ activity,String id,int delay,String serial,String url){
        super(id,delay,serial);
        this.activity = activity;
        this.url = url;
    }
    
    @Override
    public void execute(){
        try{
            this.activity.downloadHtml(this.url);
        }
        catch (Throwable e){
            // Any failure goes to the process-wide default uncaught-exception handler instead of
            // being lost on the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
        }
        
    }
}
