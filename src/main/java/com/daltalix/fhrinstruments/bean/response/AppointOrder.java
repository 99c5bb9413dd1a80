/*
 * Plain data holder for an appointment order: doctor, hospital and major, times, order id, cost as
 * text and money as a number, status fields and an out-of-time flag.
 */
package com.daltalix.fhrinstruments.bean.response;

public class AppointOrder {
    public int id;
    public String titleName;
    public String doctorName;
    public String hospitalName;
    public String desc;
    public int status;
    public String appointTime;
    public String cost;
    public String orderId;
    public String majorName;
    public String userName;
    public String doctorImg;
    public String endTime;
    public int majorId;
    public int state;
    public double money;
    public int type;
    public String appointStartTime;
    public boolean outOfTime;
    public int doctorId;
}
