/*
 * Holds an x coordinate together with either a y value or a label; whichever field is not set
 * stays 0 or null.
 */
package com.daltalix.fhrinstruments.model;

public class PointLabel
{
    
	public String label;
    
	public int x;
    
	public int y;
    
	public PointLabel(int x , int y )
    {
        this.x = x;
        this.y = y;
    }
    
	public PointLabel(int x , String label )
    {
        this.x = x;
        this.label = label;
    }
}
