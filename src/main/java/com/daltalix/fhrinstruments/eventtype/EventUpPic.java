/*
 * Event carrying two ints, num and position, set once by its constructor.
 */
package com.daltalix.fhrinstruments.eventtype;

public class EventUpPic {

    public int num ;
    public int position;

    public EventUpPic(int num,int pos) {
        this.num = num;
        this.position =pos;
    }
}
