/*
 * Volley success callback for one remote command. It tags the parsed RemoteResultInfo with the
 * request's cmd_type and posts it on the app event bus, so subscribers can tell which command
 * answered. onResponse only forwards to deliverResult, which is public so a result can also be
 * pushed through the same path directly.
 */
package com.daltalix.fhrinstruments.service;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.request.RemoteReq;
import com.daltalix.fhrinstruments.bean.response.RemoteResultInfo;
import com.daltalix.fhrinstruments.util.Logger;

class RemoteResponseListener implements Response.Listener<RemoteResultInfo> {
    final RealtimeService service;
    final RemoteReq request;

    RemoteResponseListener(RealtimeService service,RemoteReq request)
    {
        this.service = service;
        this.request = request;
    }

    @Override
    public void onResponse(RemoteResultInfo remoteResultInfo) {
        deliverResult(remoteResultInfo);
    }

    public void deliverResult(RemoteResultInfo remoteResultInfo){
        Logger.debug("response------->" + remoteResultInfo);
        // A null body is turned into RemoteResultInfo(0, cmd_type), the same event
        // RemoteErrorListener posts. Subscribers therefore always receive an event carrying the
        // command type.
        if (remoteResultInfo != null){
            // This overwrites any cmdType the parsed response held with the type of the command
            // actually sent.
            remoteResultInfo.cmdType = request.cmd_type;
            MyApp_.getInstance().eventBus.post(remoteResultInfo);
        }else{
            MyApp_.getInstance().eventBus.post(new RemoteResultInfo(0,request.cmd_type));
        }
    }
}
