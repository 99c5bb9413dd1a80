package com.daltalix.fhrinstruments.adapter;

/**
 * A callback when an item is selected
 */
public interface OnItemSelectedListener {
    /**
     * @param pos the selected position
     */
    void onItemSelected(int pos);


}
