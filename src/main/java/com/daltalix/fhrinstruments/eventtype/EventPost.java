/*
 * Event carrying a state code, one of the five constants below, plus either a number or a time
 * string. Which one is set depends on the constructor used. The other stays 0 or null.
 */
package com.daltalix.fhrinstruments.eventtype;

public class EventPost {

    public int state;
    public int number;
    public String time;

    public static final int DAY = 0;
    public static final int WEEK_START = 1;
    public static final int WEEK_END = 2;
    public static final int DAY_START = 3;
    public static final int DAY_END = 4;

    public EventPost(int state, int number) {
        this.state = state;
        this.number = number;
    }

    public EventPost(int state, String time) {
        this.state = state;
        this.time = time;
    }
}
