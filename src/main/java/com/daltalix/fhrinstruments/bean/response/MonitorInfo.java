package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 监测信息
 */
public class MonitorInfo {
    /**
     * One monitoring session; userId and hospitalId tie it to the person and hospital.
     */
    public int id;
    public String port;  //图片域名地址
    public String add_time; //监测时间
    public String host; //图片地址
    public String monitor_time;
    public String report_url; //报告地址
    public String hospitalName; //医院名称
    public String rmProjectStr; //监测内容
    public int state;
    public int userId; //监测的人
    public int hospitalId; //监测的医院
}
