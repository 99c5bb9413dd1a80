/*
 * Volley error callback for one remote command. On any error it posts RemoteResultInfo(0,
 * cmd_type) to the app event bus. This is the same event RemoteResponseListener posts for a null
 * response, so subscribers handle both failures on one path.
 */
package com.daltalix.fhrinstruments.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.request.RemoteReq;
import com.daltalix.fhrinstruments.bean.response.RemoteResultInfo;

class RemoteErrorListener  implements Response.ErrorListener {
    final RealtimeService service;
    final RemoteReq request;

    RemoteErrorListener(RealtimeService service,RemoteReq request)
    {
        this.service = service;
        this.request = request;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // cmd_type comes from the request captured at construction, because a VolleyError carries
        // no command to match against.
        MyApp_.getInstance().eventBus.post(new RemoteResultInfo(0, request.cmd_type));
    }
}
