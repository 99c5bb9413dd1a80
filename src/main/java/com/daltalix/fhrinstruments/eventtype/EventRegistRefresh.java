/*
 * Field-less event; receivers react to its type alone.
 */
package com.daltalix.fhrinstruments.eventtype;

public class EventRegistRefresh {

    public EventRegistRefresh() {
    }
}
