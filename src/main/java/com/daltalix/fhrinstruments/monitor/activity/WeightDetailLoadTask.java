package com.daltalix.fhrinstruments.monitor.activity;

import org.androidannotations.api.BackgroundExecutor.Task;

class WeightDetailLoadTask extends Task{
    
    final WeightDetailActivity_ activity;
    
    WeightDetailLoadTask(WeightDetailActivity_ activity,String id,int delay,String serial){
        super(id,delay,serial);
        this.activity = activity;
    }
    
    /**
     * Runs prepareItems in the background; any Throwable goes to the default uncaught-exception handler
     * instead of being lost on the executor thread.
     */
    @Override
    public void execute(){
        try{
            this.activity.superPrepareItems();
        }
        catch (Throwable e){
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
        }
        
    }
}
