/*
 * Single no-argument callback; ShareResultListener invokes it after a share completes.
 */
package com.daltalix.fhrinstruments.widget;

public interface ActionCallback {
    void onAction();
}
