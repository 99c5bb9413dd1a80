package com.daltalix.fhrinstruments.eventtype;

import com.daltalix.fhrinstruments.model.FlaggedText;

/**
 * The server's message for a request that succeeded.
 */
public class EventRequestOk extends FlaggedText {
    public EventRequestOk(String msgbox) {
        super(msgbox);
    }
}
