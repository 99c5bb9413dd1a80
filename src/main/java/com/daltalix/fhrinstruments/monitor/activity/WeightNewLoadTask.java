/*
 * BackgroundExecutor task, scheduled by id, delay and serial key, that passes its
 * WeightNewActivity_ to the static callSuperInitView. It holds no other state, so each run repeats
 * the same call.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import org.androidannotations.api.BackgroundExecutor.Task;

class WeightNewLoadTask extends Task{
    
    final WeightNewActivity_ activity;
    
    WeightNewLoadTask(WeightNewActivity_ activity,String id,int delay,String serial){
        super(id,delay,serial);
        this.activity = activity;
    }
    
    /**
     * Runs initView in the background; failures go to the default uncaught-exception
     * handler.
     */
    @Override
    public void execute(){
        try{
            WeightNewActivity_.callSuperInitView(this.activity);
        }
        catch (Throwable e){
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),e);
        }
        
    }
}
