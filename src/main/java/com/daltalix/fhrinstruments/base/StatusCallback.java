/*
 * Contract for switching a loading state and showing a message.
 */
package com.daltalix.fhrinstruments.base;

public interface StatusCallback {

    public void setLoading(boolean flag);
    public void showMessage(String msg);
}
