/*
 * Holds one temperature row's text views plus a reference to the adapter that created it.
 */
package com.daltalix.fhrinstruments.adapter;

import android.widget.TextView;

public class TemperatureViewHolder {

    final TemperatureAdapter owner;
    TextView stateText;
    TextView valueText;
    TextView dateText;

    public TemperatureViewHolder(TemperatureAdapter adapter) {
        owner = adapter;
    }
}
