/*
 * A mutable holder pairing an integer index with a string label.
 */
package com.daltalix.fhrinstruments.widget.viewgroup;

class IndexedLabel {
    public int index;
    public String label;
}
