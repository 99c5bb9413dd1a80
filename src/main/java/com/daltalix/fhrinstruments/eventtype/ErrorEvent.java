package com.daltalix.fhrinstruments.eventtype;

import com.daltalix.fhrinstruments.model.LabeledText;

/**
 * A failed request, named by its method; msg is the text shown for it.
 */
public class ErrorEvent extends LabeledText {
    public ErrorEvent(String method) {
        super(method);
        setDescription("服务器无响应或者数据异常");
    }

    public void setMsg(String msg) {
        setDescription(msg);
    }
}
