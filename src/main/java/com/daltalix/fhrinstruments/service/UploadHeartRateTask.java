/*
 * AndroidAnnotations background task that runs UpLoadHeartRateService_.uploadRecords on the
 * captured service after its delay. Tasks sharing a serial run sequentially, and any Throwable
 * goes to the default uncaught-exception handler.
 */
package com.daltalix.fhrinstruments.service;

import org.androidannotations.api.BackgroundExecutor;

class UploadHeartRateTask extends BackgroundExecutor.Task{

    final UpLoadHeartRateService_ service;

    UploadHeartRateTask(UpLoadHeartRateService_ uploadService,String id, int delay, String serial){
        super(id,delay,serial);
        this.service = uploadService;
    }

    @Override
    public void execute() {
        try {
            UpLoadHeartRateService_.uploadRecords(this.service);
        }catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
