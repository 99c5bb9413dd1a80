/*
 * Callback that receives a selected index as an int.
 */
package com.daltalix.fhrinstruments.widget;

public interface OnIndexSelectedListener {
    void onIndexSelected(int i);
}
