/*
 * Binds the glucose screen to the thrift service. On connect it stores the service, names it after
 * the device, connects to the activity's server address and port, then refreshes. On disconnect it
 * drops the reference.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daltalix.fhrinstruments.service.ThriftBinder;
import com.daltalix.fhrinstruments.service.ThriftSerVice_;

class GlucoseServiceConnection implements ServiceConnection {
    final GlucoseActivity activity;

    GlucoseServiceConnection(GlucoseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to ThriftBinder and its service to ThriftSerVice_. The name is set
        // before connectTo.
        activity.thriftService = (ThriftSerVice_) ((ThriftBinder) service).getService();
        activity.thriftService.setName(activity.deviceName);
        activity.thriftService.connectTo(activity.serverAddress, activity.serverPort);
        activity.refreshService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // With this null, the data receiver's null check stops readings from being sent.
        activity.thriftService = null;
    }
}
