/*
 * Index span with a start value and per-step increment for a scale.
 */
package com.daltalix.fhrinstruments.bean.ui;

public class ScaleRange {

	public int startIndex;
    public float startValue; 
    
    public float stepValue;
    public int endIndex;
}
