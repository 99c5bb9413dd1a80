/*
 * Major entry with an id, a name and cat_no, and toString returns only major_name.
 */
package com.daltalix.fhrinstruments.bean;

public class MajorInfoFor160{
	
    public int      id;
    public String   major_name;
    public String   cat_no;
    
    @Override
    public String toString(){
        return major_name;
    }
	
}
