/*
 * Fetal service home data: open and time flags, remaining counts for two service kinds, a service
 * time, several page URLs and a hospital id.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * @Description: 胎心服务主页
 */
public class FetalOrderIndex {
    public boolean realTimeIsOpen;
    public boolean realTimeIsTime;
    public boolean routineIsOpen;
    public int realTimeLeftCount;
    public int routineLeftCount;
    public String serviceTime;
    public String remoteUrl;
    public String leaveUrl;
    public String chatBoxUrl;
    public int  hospitalId;
}
