/*
 * Callback contract that receives an integer value whenever it changes.
 */
package com.daltalix.fhrinstruments.widget.ruler;

public interface ValueListener {

    public void onValueChanged(int value);

}
