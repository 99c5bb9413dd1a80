/*
 * Field-less event whose class alone identifies it to receivers.
 */
package com.daltalix.fhrinstruments.eventtype;

public class EventAdvisory {

    public EventAdvisory() {
    }
}
