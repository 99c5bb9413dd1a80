/*
 * Subclass of HideLoadingEvent that adds no members of its own.
 */
package com.daltalix.fhrinstruments.model;

public class PlaceholderB extends com.daltalix.fhrinstruments.event.HideLoadingEvent {
}
