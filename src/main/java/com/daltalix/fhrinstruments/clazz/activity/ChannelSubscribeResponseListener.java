/*
 * Handles the result of subscribing to or unsubscribing from a channel. An empty result posts a
 * blank SerializableLabel, and an error posts one with the server's msgbox text. A success posts
 * RequestSuccessEvent, and when msg equals 1 the adapter's row for channelId is set to the
 * requested subscribed state.
 */
package com.daltalix.fhrinstruments.clazz.activity;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.event.RequestSuccessEvent;
import com.daltalix.fhrinstruments.event.SerializableLabel;
import com.daltalix.fhrinstruments.util.DensityUtil;
import com.daltalix.fhrinstruments.util.Logger;

class ChannelSubscribeResponseListener implements Response.Listener {
    final ChannelSubscribeActivity activity;
    /**
     * Set by the constructor and used only after a successful response; the id must parse as an
     * int.
     */
    public String channelId;
    public boolean subscribed;

    @Override
    public void onResponse(Object response) {
        // The cast is unchecked; a response that is not a Result throws ClassCastException.
        handleResult((Result) response);
    }

    public ChannelSubscribeResponseListener(ChannelSubscribeActivity activity, String channelId, boolean subscribed) {
        this.activity = activity;
        this.channelId = channelId;
        this.subscribed = subscribed;
    }

    public void handleResult(Result<?> result) {
        if (DensityUtil.isEmpty(result)) {
            MyApp_.getInstance().eventBus.post(new SerializableLabel());
        } else if (DensityUtil.isError(result)) {
            MyApp_.getInstance().eventBus.post(new SerializableLabel(result.msgbox));
        } else {
            MyApp_.getInstance().eventBus.post(new RequestSuccessEvent());
            if (result.msg == 1) {
                try {
                    // A non-numeric channelId is caught and logged, leaving the adapter unchanged.
                    activity.adapter.setSubscribed(Integer.parseInt(channelId), subscribed);
                } catch (Exception e) {
                    Logger.error("类型转换异常", e);
                }
            }
        }
    }
}
