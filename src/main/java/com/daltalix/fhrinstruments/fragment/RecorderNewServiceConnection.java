package com.daltalix.fhrinstruments.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.request.RemoteReq;
import com.daltalix.fhrinstruments.service.RealtimeBinder;

class RecorderNewServiceConnection implements ServiceConnection {

    private final RecorderNewFragment fragment;

    RecorderNewServiceConnection(RecorderNewFragment fragment) {
        this.fragment = fragment;
    }

    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        // With a null binder, realtimeService stays as it was and no connect is made.
        if (ibinder != null) {
            fragment.realtimeService = ((RealtimeBinder) ibinder).getService();
            // The user id is sent as its decimal string and the last argument is always "0".
            // getUserInfo() must be non-null here.
            RemoteReq<RemoteReq.RemoteValue> remotereq = new RemoteReq<>(fragment.hospitalId, (new StringBuilder(String.valueOf(MyApp_.getInstance().getUserInfo().id))).toString(), MyApp_.getInstance().getUserInfo().realname, "0");
            fragment.realtimeService.setRequest(remotereq, fragment.remoteUrl);
        }
    }

    public void onServiceDisconnected(ComponentName componentname) {
        // Cleared so that later code sees no service after the connection drops.
        fragment.realtimeService = null;
    }
}
