/*
 * Binds the V3 fragment to the Thrift service. On connect it stores the service, installs a
 * callback, points the service at serverHost and serverPort, then syncs; on disconnect it clears
 * the field.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daltalix.fhrinstruments.service.ThriftBinder;
import com.daltalix.fhrinstruments.service.ThriftSerVice_;

class RecorderServiceConnection implements ServiceConnection {
    final RecoderFragmentV3 fragment;

    RecorderServiceConnection(RecoderFragmentV3 recoderFragmentV3) {
        fragment = recoderFragmentV3;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        fragment.thriftService = (ThriftSerVice_) ((ThriftBinder) binder).getService();
        fragment.thriftService.setListener(new RecorderServiceCallback(this));
        fragment.thriftService.setServer(fragment.serverHost, fragment.serverPort);
        // syncThrift runs last, so it sees the listener and server already set.
        fragment.syncThrift();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fragment.thriftService = null;
    }
}
