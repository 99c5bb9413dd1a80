/*
 * Hands its text to FlaggedText unchanged and declares nothing else.
 */
package com.daltalix.fhrinstruments.event;

import com.daltalix.fhrinstruments.model.FlaggedText;

public class ToastEvent extends FlaggedText {

    public ToastEvent(String text) {
        super(text);
    }
}
