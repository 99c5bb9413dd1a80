/*
 * Response holding a red-dot flag and a list of report entries.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.List;

/**     
 * 心电报告
 */
public class ElectrocardioReportInfo{
    
    public int flag;//0,不显示红点，1，显示红点
    
    public List<ReportInfo> ecgRecordList;//心电报告数据
    
    /**
     * Non-static inner class, so creating an entry needs an enclosing ElectrocardioReportInfo
     * instance.
     */
    public class ReportInfo{

        public int state;//1,已读2,未读
        public String url;//报告路径
        public String test_time;//检测时间 2016-01-01 12:00:00
        public String avr_heartrate;//平均心率
    }
}
