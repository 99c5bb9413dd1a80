/*
 * Adds nothing to HideLoadingEvent, so type checks for HideLoadingEvent also match it.
 */
package com.daltalix.fhrinstruments.event;

public class LoadSuccessEvent extends HideLoadingEvent {
}
