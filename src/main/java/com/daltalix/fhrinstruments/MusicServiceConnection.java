/*
 * Connection handler for a bound service. Once connected, it casts the binder to LocalBinder and
 * calls login on the service behind it. A disconnect triggers no action.
 */
package com.daltalix.fhrinstruments;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daltalix.fhrinstruments.service.LocalBinder;

class MusicServiceConnection implements ServiceConnection {
    final MyApp app;
    
    MusicServiceConnection(MyApp myApplication) {
        app = myApplication;
    }
    
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // 取得该service的实例
        ((LocalBinder) service).getService().login();
    }
};
