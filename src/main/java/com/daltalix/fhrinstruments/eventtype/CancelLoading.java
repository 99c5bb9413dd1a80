/*
 * Field-less subtype of HideLoadingEvent that can be told apart by its class alone.
 */
package com.daltalix.fhrinstruments.eventtype;

import com.daltalix.fhrinstruments.event.HideLoadingEvent;

/**
 * Notes: 取消Loading
 */
public class CancelLoading extends HideLoadingEvent {

    public CancelLoading() {
    }
}
