/*
 * Extends the event package's HideLoadingEvent directly and adds nothing of its own.
 */
package com.daltalix.fhrinstruments.events;

public class RequestFailedEvent extends com.daltalix.fhrinstruments.event.HideLoadingEvent {
}
