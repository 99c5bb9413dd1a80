/*
 * Adds nothing to AdvisoryEvent, so type checks for AdvisoryEvent also match it.
 */
package com.daltalix.fhrinstruments.event;

public class ConsultChangedEvent extends AdvisoryEvent {
}
