/*
 * Callback that receives a changed integer value.
 */
package com.daltalix.fhrinstruments.widget;

public interface OnValueChangedListener {
    void onValueChanged(int i);
}
