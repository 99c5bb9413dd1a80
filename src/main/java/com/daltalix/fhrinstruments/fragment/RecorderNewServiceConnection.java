/*
 * Connects RecorderNewFragment to the realtime service. On connect it stores the service taken
 * from the RealtimeBinder and gives it the fragment's remoteUrl and a RemoteReq built from
 * hospitalId, the current user's id and real name, and "0".
 */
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

    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null) {
            fragment.realtimeService = ((RealtimeBinder) service).getService();
            RemoteReq<RemoteReq.RemoteValue> request = new RemoteReq<>(fragment.hospitalId, String.valueOf(MyApp_.getInstance().getUserInfo().id), MyApp_.getInstance().getUserInfo().realname, "0");
            fragment.realtimeService.setRequest(request, fragment.remoteUrl);
        }
    }

    /**
     * After a disconnect, realtimeService stays null until the next connect.
     */
    public void onServiceDisconnected(ComponentName name) {
        fragment.realtimeService = null;
    }
}
