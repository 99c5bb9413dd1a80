/*
 * Holds a single public string key, set by the constructor or directly.
 */
package com.daltalix.fhrinstruments.model;

public class NamedKey
{
    
	public String key;
    
	public NamedKey(String key )
    {
        this.key = key;
    }
    
	public NamedKey()
	{
		
	}
}
