/*
 * Callback that receives a selected value as text, together with an int unit.
 */
package com.daltalix.fhrinstruments.widget.Dialog;

public interface SelectionListener {
    void onValueSelected(String result, int unit);
}
