/*
 * Volley success listener that sorts a decoded Result by status and posts the outcome on the event
 * bus. The DensityUtil checks run in a fixed order: silent failure, then failure, then success,
 * then anything else. Failures go out as labeled messages. Success and other outcomes pass the
 * Result to RequestSender.postResult, which stamps it with the method tag.
 */
package com.daltalix.fhrinstruments.service;

import com.android.volley.Response;
import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.model.FlaggedText;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.util.DensityUtil;

public class SuccessResponseListener<T> implements Response.Listener<T> {

    final RequestSender owner;

    boolean showMessage;
    boolean showMessageOnSuccess;//标识code成功后提示所需要的信息
    String method;//标识哪个接口

    public SuccessResponseListener(RequestSender owner, String method, boolean showMessage, boolean showMessageOnSuccess) {
        // These defaults are overwritten two lines later by the constructor arguments, so only the
        // arguments take effect.
        this.showMessage = false;
        this.showMessageOnSuccess = true;
        this.owner = owner;
        this.method = method;
        this.showMessage = showMessage;
        this.showMessageOnSuccess = showMessageOnSuccess;
    }

    @Override
    public void onResponse(T object) {
        // The raw cast means the request's type must decode to a Result; any other type fails here
        // with ClassCastException.
        Result<?> result = (Result)object;
        if(DensityUtil.isSilentFailure(result)) {
            // A silent failure posts only the method tag, with no description.
            this.owner.postMessage(this.method);
        }
        else if(DensityUtil.isFailure(result)) {
            this.owner.postMessageWithDetail(this.method, result.msgbox);
        }
        else if(DensityUtil.isSuccess(result)) {
            // With showMessageOnSuccess true, subscribers get a FlaggedText and, through
            // postResult, a LabeledText, both carrying msgbox, then the Result.
            if(this.showMessageOnSuccess) {
                MyApp_.getInstance().eventBus.post(new FlaggedText(result.msgbox));
            }
            this.owner.postResult(result, this.method, this.showMessageOnSuccess);
        }
        else {
            // Any outcome none of the three checks matched is still posted as a Result, governed
            // by showMessage instead.
            if(this.showMessage) {
                MyApp_.getInstance().eventBus.post(new FlaggedText(result.msgbox));
            }
            this.owner.postResult(result, this.method, this.showMessage);
        }
    }

}
