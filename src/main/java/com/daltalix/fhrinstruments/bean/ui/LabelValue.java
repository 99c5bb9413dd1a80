/*
 * Label paired with an int; string conversion shows only the label.
 */
package com.daltalix.fhrinstruments.bean.ui;

public class LabelValue {

    public String label;
    public int position;


    public LabelValue(String label, int value) {
        this.label = label;
        this.position = value;
    }

    @Override
    public String toString() {
        return label;
    }
}
