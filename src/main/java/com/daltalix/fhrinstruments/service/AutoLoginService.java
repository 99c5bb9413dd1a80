/*
 * Bound service that gives clients a LocalBinder wrapping itself, so they can call login, which
 * starts a new AutoLoginTask on every call.
 */
package com.daltalix.fhrinstruments.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AutoLoginService extends Service {

    private IBinder binder = new LocalBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void login(){
        new AutoLoginTask(this).execute();
    }
}
