/*
 * Field-less event; receivers match on the class, not on any data.
 */
package com.daltalix.fhrinstruments.eventtype;

public class EventClose {

    public EventClose() {
    }
}
