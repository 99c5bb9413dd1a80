package com.daltalix.fhrinstruments.bean.response;

/**
 * Description: 孕期胎心监测列表子项
 */
public class MonitorItemInfo {
    public int id;
    /**
     * monitorId links this item to the id of its parent monitoring session.
     */
    public int monitorId; //主监测id
    public int monitor_project; //监测的项目id
    public String record_id; //此次路径id
    public String host; //图片地址
    public String port;  //图片域名地址
    public int state;
    public String add_time; //监测时间
    public String recordResult; //监测结果
}
