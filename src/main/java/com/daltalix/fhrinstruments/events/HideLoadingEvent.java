/*
 * A same-named subclass of the event package's HideLoadingEvent that adds nothing to it.
 */
package com.daltalix.fhrinstruments.events;

public class HideLoadingEvent extends com.daltalix.fhrinstruments.event.HideLoadingEvent {
}
