/*
 * Binder that carries a fixed AutoLoginService, letting a client bound in the same process call it
 * directly.
 */
package com.daltalix.fhrinstruments.service;

import android.os.Binder;

public class LocalBinder extends Binder {

    final AutoLoginService service;

    public LocalBinder(AutoLoginService service){
        this.service = service;
    }

    public AutoLoginService getService(){
        return service;
    }
}
