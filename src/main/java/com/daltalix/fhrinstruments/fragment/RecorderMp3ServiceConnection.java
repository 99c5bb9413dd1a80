/*
 * Binds the MP3 fragment to the Thrift service. On connect it stores the service, installs a
 * callback, sets the server from tag and pageIndex, then resets the session; on disconnect it
 * clears the field.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daltalix.fhrinstruments.service.ThriftBinder;
import com.daltalix.fhrinstruments.service.ThriftSerVice_;

class RecorderMp3ServiceConnection implements ServiceConnection {
    final RecoderMp3Fragment fragment;

    RecorderMp3ServiceConnection(RecoderMp3Fragment recoderMp3Fragment) {
        fragment = recoderMp3Fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        fragment.thriftService = (ThriftSerVice_) ((ThriftBinder) binder).getService();
        fragment.thriftService.setListener(new RecorderMp3ServiceCallback(this));
        fragment.thriftService.setServer(fragment.tag, fragment.pageIndex);
        // The reset runs last, so the session starts after the listener and server are set.
        fragment.resetThriftSession();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fragment.thriftService = null;
    }
}
