/*
 * Holder of a text with a boolean flag; the text-only constructor delegates to the full one with
 * the flag set to false.
 */
package com.daltalix.fhrinstruments.model;

public class FlaggedText
{
    
	public boolean enabled;
    
	public String text;
    
	public FlaggedText()
    {
    }
    
	public FlaggedText(String text )
    {
        this(false, text);
    }
    
	public FlaggedText(boolean enabled, String text )
    {
        this.enabled = enabled;
        this.text = text;
    }
}
