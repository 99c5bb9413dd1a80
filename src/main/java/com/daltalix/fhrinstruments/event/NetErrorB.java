/*
 * Adds no state to LabeledText, and each constructor forwards to the matching superclass
 * constructor.
 */
package com.daltalix.fhrinstruments.event;

import com.daltalix.fhrinstruments.model.LabeledText;

public class NetErrorB extends LabeledText {

    public NetErrorB() {
    }

    public NetErrorB(String name) {
        super(name);
    }
}
