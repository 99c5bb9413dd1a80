/*
 * Callback that receives a new position as an int.
 */
package com.daltalix.fhrinstruments.widget;

public interface OnPositionChangedListener {
    void onPositionChanged(int i);
}
