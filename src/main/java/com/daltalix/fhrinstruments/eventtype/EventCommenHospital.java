/*
 * Field-less event; only its type carries meaning for subscribers.
 */
package com.daltalix.fhrinstruments.eventtype;

public class EventCommenHospital {

    public EventCommenHospital() {
    }
}
