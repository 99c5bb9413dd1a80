/*
 * Connects the fetal movement screen to the bound Thrift service. On connect it configures the
 * server and refreshes the status; on disconnect it drops the reference.
 */
package com.daltalix.fhrinstruments.angle.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daltalix.fhrinstruments.service.ThriftBinder;
import com.daltalix.fhrinstruments.service.ThriftSerVice_;

class FetalMovementServiceConnection implements ServiceConnection {

    final FetalMovementListActivity activity;

    FetalMovementServiceConnection(FetalMovementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name,
                                   IBinder service) {
        // The binder must be a ThriftBinder whose service is a ThriftSerVice_, or the casts throw.
        activity.thriftService = (ThriftSerVice_) ((ThriftBinder) service).getService();
        // Host and port are set before updateServiceStatus runs, so the status is read with the
        // server already configured.
        activity.thriftService.setServer(activity.serverHost, activity.serverPort);
        activity.updateServiceStatus();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // After a disconnect thriftService is null until the next connection.
        activity.thriftService = null;
    }

}
