/*
 * Adds no state to LabeledText, and each of its two constructors forwards to the matching
 * superclass constructor.
 */
package com.daltalix.fhrinstruments.event;

import com.daltalix.fhrinstruments.model.LabeledText;

public class SerializableLabel extends LabeledText {

    public SerializableLabel() {
    }

    public SerializableLabel(String name) {
        super(name);
    }
}
