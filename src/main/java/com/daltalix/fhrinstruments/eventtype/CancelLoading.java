package com.daltalix.fhrinstruments.eventtype;

/**
 * Notes: 取消Loading
 */
public class CancelLoading {

    public CancelLoading() {
    }
}
